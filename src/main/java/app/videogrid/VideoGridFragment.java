/*
 * Shows a grid of thumbnails with titles and opens a video player for the tapped entry. When the
 * fragment's view is created, it refreshes and reads a count from MainApplication. That count
 * decides how many leading entries of the three parallel arrays to show. It then builds one map
 * per entry and hands the list to ThumbnailAdapter on the GridView. An inner click listener maps
 * the tapped position back to the same index in videoUrls and starts VideoPlayerActivity with that
 * URL. The arrays must stay aligned index by index, since the grid cell, its title and the played
 * video are tied only by position.
 */
package app.videogrid;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import caihuaqimengdh.erge4.R;
import caihuaqimengdh.erge4.MainApplication;
import caihuaqimengdh.erge4.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps its data as public instance arrays and fields, so the grid contents are fixed by the array
 * literals and only the number of shown entries varies.
 */
public class VideoGridFragment extends Fragment {

	/**
	 * Assigned in onCreateView, so it is null until the fragment's view has been created.
	 */
	public GridView gridView; // GridView對象
	/**
	 * Replaced on every onCreateView with a fresh adapter over a newly built list.
	 */
	public ThumbnailAdapter adapter; // 數據適配器對象
	/**
	 * Read from MainApplication each time the view is created and added to titles.length to give
	 * itemCount, which stays at most titles.length.
	 */
	public int freeCount;
	/**
	 * Number of grid entries built in onCreateView; click positions fall in 0 to itemCount - 1, so
	 * they index videoUrls over the same range as the thumbnails, and a value of zero or less
	 * leaves the grid empty.
	 */
	public int itemCount;
	
	// 縮圖的URL字符串
	public String[] imageUrls={"http://media.example/cartoons/image/329209900.jpg",
"http://media.example/cartoons/image/329210100.jpg",
"http://media.example/cartoons/image/329210500.jpg",
"http://media.example/cartoons/image/329210700.jpg",
"http://media.example/cartoons/image/329211100.jpg",
"http://media.example/cartoons/image/329212700.jpg",
"http://media.example/cartoons/image/329213500.jpg",
"http://media.example/cartoons/image/329214600.jpg",
"http://media.example/cartoons/image/329214800.jpg",
"http://media.example/cartoons/image/329216000.jpg",
"http://media.example/cartoons/image/329218300.jpg",
"http://media.example/cartoons/image/329218800.jpg",
"http://media.example/cartoons/image/329219200.jpg",
"http://media.example/cartoons/image/329219800.jpg",
"http://media.example/cartoons/image/329220600.jpg",
"http://media.example/cartoons/image/329221100.jpg",
"http://media.example/cartoons/image/329222000.jpg",
"http://media.example/cartoons/image/329222400.jpg",
"http://media.example/cartoons/image/329222900.jpg",
"http://media.example/cartoons/image/329223400.jpg",
"http://media.example/cartoons/image/329225800.jpg",
"http://media.example/cartoons/image/329227000.jpg",
"http://media.example/cartoons/image/329227300.jpg",
"http://media.example/cartoons/image/329227500.jpg",
"http://media.example/cartoons/image/329227900.jpg",
"http://media.example/cartoons/image/329228600.jpg",
"http://media.example/cartoons/image/329230900.jpg",
"http://media.example/cartoons/image/329231500.jpg",
"http://media.example/cartoons/image/329231700.jpg",
"http://media.example/cartoons/image/329231800.jpg",
"http://media.example/cartoons/image/329232200.jpg",
"http://media.example/cartoons/image/329232900.jpg",
"http://media.example/cartoons/image/329234000.jpg",
"http://media.example/cartoons/image/329235500.jpg",
"http://media.example/cartoons/image/329236100.jpg",
"http://media.example/cartoons/image/329236500.jpg",
"http://media.example/cartoons/image/329236900.jpg",
"http://media.example/cartoons/image/329237200.jpg",
"http://media.example/cartoons/image/329238900.jpg",
"http://media.example/cartoons/image/329240400.jpg",
"http://media.example/cartoons/image/329241000.jpg",
"http://media.example/cartoons/image/329241700.jpg",
"http://media.example/cartoons/image/329242100.jpg",
"http://media.example/cartoons/image/329242500.jpg",
"http://media.example/cartoons/image/329243500.jpg",
"http://media.example/cartoons/image/329243800.jpg",
"http://media.example/cartoons/image/329244000.jpg",
"http://media.example/cartoons/image/329244400.jpg",
"http://media.example/cartoons/image/329244900.jpg",
"http://media.example/cartoons/image/329247100.jpg",
"http://media.example/cartoons/image/329247400.jpg",
"http://media.example/cartoons/image/329247700.jpg",
"http://media.example/cartoons/image/329247900.jpg",
"http://media.example/cartoons/image/329248100.jpg",
"http://media.example/cartoons/image/329249500.jpg",
"http://media.example/cartoons/image/329249700.jpg",
"http://media.example/cartoons/image/329250100.jpg",
"http://media.example/cartoons/image/329250100.jpg",
"http://media.example/cartoons/image/329250800.jpg",
"http://media.example/cartoons/image/329250900.jpg",
"http://media.example/cartoons/image/329251000.jpg",
"http://media.example/cartoons/image/329252600.jpg",
"http://media.example/cartoons/image/329252800.jpg",
"http://media.example/cartoons/image/329253200.jpg",
"http://media.example/cartoons/image/329253500.jpg",
"http://media.example/cartoons/image/329253900.jpg",
"http://media.example/cartoons/image/329254300.jpg",
"http://media.example/cartoons/image/329254500.jpg"};

	// 與縮圖對應的視頻資源URL字符串
	public String[] videoUrls={"http://media.example/cartoons/329209900.mp4",
"http://media.example/cartoons/329210100.mp4",
"http://media.example/cartoons/329210500.mp4",
"http://media.example/cartoons/329210700.mp4",
"http://media.example/cartoons/329211100.mp4",
"http://media.example/cartoons/329212700.mp4",
"http://media.example/cartoons/329213500.mp4",
"http://media.example/cartoons/329214600.mp4",
"http://media.example/cartoons/329214800.mp4",
"http://media.example/cartoons/329216000.mp4",
"http://media.example/cartoons/329218300.mp4",
"http://media.example/cartoons/329218800.mp4",
"http://media.example/cartoons/329219200.mp4",
"http://media.example/cartoons/329219800.mp4",
"http://media.example/cartoons/329220600.mp4",
"http://media.example/cartoons/329221100.mp4",
"http://media.example/cartoons/329222000.mp4",
"http://media.example/cartoons/329222400.mp4",
"http://media.example/cartoons/329222900.mp4",
"http://media.example/cartoons/329223400.mp4",
"http://media.example/cartoons/329225800.mp4",
"http://media.example/cartoons/329227000.mp4",
"http://media.example/cartoons/329227300.mp4",
"http://media.example/cartoons/329227500.mp4",
"http://media.example/cartoons/329227900.mp4",
"http://media.example/cartoons/329228600.mp4",
"http://media.example/cartoons/329230900.mp4",
"http://media.example/cartoons/329231500.mp4",
"http://media.example/cartoons/329231700.mp4",
"http://media.example/cartoons/329231800.mp4",
"http://media.example/cartoons/329232200.mp4",
"http://media.example/cartoons/329232900.mp4",
"http://media.example/cartoons/329234000.mp4",
"http://media.example/cartoons/329235500.mp4",
"http://media.example/cartoons/329236100.mp4",
"http://media.example/cartoons/329236500.mp4",
"http://media.example/cartoons/329236900.mp4",
"http://media.example/cartoons/329237200.mp4",
"http://media.example/cartoons/329238900.mp4",
"http://media.example/cartoons/329240400.mp4",
"http://media.example/cartoons/329241000.mp4",
"http://media.example/cartoons/329241700.mp4",
"http://media.example/cartoons/329242100.mp4",
"http://media.example/cartoons/329242500.mp4",
"http://media.example/cartoons/329243500.mp4",
"http://media.example/cartoons/329243800.mp4",
"http://media.example/cartoons/329244000.mp4",
"http://media.example/cartoons/329244400.mp4",
"http://media.example/cartoons/329244900.mp4",
"http://media.example/cartoons/329247100.mp4",
"http://media.example/cartoons/329247400.mp4",
"http://media.example/cartoons/329247700.mp4",
"http://media.example/cartoons/329247900.mp4",
"http://media.example/cartoons/329248100.mp4",
"http://media.example/cartoons/329249500.mp4",
"http://media.example/cartoons/329249700.mp4",
"http://media.example/cartoons/329250100.mp4",
"http://media.example/cartoons/329250100.mp4",
"http://media.example/cartoons/329250800.mp4",
"http://media.example/cartoons/329250900.mp4",
"http://media.example/cartoons/329251000.mp4",
"http://media.example/cartoons/329252600.mp4",
"http://media.example/cartoons/329252800.mp4",
"http://media.example/cartoons/329253200.mp4",
"http://media.example/cartoons/329253500.mp4",
"http://media.example/cartoons/329253900.mp4",
"http://media.example/cartoons/329254300.mp4",
"http://media.example/cartoons/329254500.mp4"};

	// 與縮圖對應的标題
	public String[] titles={"\u7231\u5439\u725b\u7684\u5df4\u5c14\u9c8d\u65af","\u5c0f\u523a\u732c\u7684\u75c5\u597d\u4e86","\u5c0f\u9a82\u838e\u548c\u5927\u9ed1\u718a","\u62a5\u6069\u7684\u91d1\u9c7c",
	"\u516b\u97f3\u76d2\u91cc\u7684\u5c0f\u57ce","\u8d2a\u5403\u7684\u5c0f\u718a","\u738b\u5b50\u7684\u65b0\u5a18","\u4e0d\u80af\u957f\u5927\u7684\u5c0f\u7231\u838e","\u68a8\u5a03","\u4f1a\u9b54\u6cd5\u7684\u9f13\u624b",
	"\u5e15\u5c14\u4fee\u65af\u7684\u6218\u6597","\u72c2\u5984\u7684\u5c3c\u4fc4\u67cf","\u95ef\u5165\u7981\u5730\u7684\u963f\u514b\u7279\u7fc1","\u8d6b\u62c9\u514b\u52d2\u65af\u52c7\u6597\u5de8\u72ee","\u7f6a\u6709\u5e94\u5f97\u7684\u5766\u5854\u7f57\u65af",
	"\u963f\u5c14\u5668\u5f25\u65af\u4e0e\u5965\u5229\u6e29","\u963f\u6ce2\u7f57\u4e0e\u8fbe\u8fbe\u8299\u59ae ","\u76d7\u53d6\u706b\u79cd\u7684\u666e\u7f57\u7c73\u4fee\u65af","\u8d6b\u62c9\u514b\u52d2\u65af\u52c7\u6597\u4e5d\u5934\u86c7",
	"\u5b99\u65af\u4e0e\u666e\u7f57\u7c73\u4fee\u65af","\u6700\u540e\u4e00\u9053\u5f69\u8679","\u5feb\u4e50\u738b\u5b50 ","\u5947\u5999\u7684\u591c\u665a","\u81ea\u79c1\u7684\u5de8\u4eba","\u6770\u514b\u4e0e\u8373\u830e",
	"\u4e09\u53ea\u5c0f\u732a","\u5077\u5c71\u7f8a\u7684\u8001\u5996\u602a","\u5439\u9b54\u7b1b\u7684\u5b69\u5b50 ","\u8c46\u835a\u91cc\u7684\u4e94\u7c92\u8c46","\u8c4c\u8c46\u516c\u4e3b","\u7687\u5e1d\u7684\u65b0\u8863",
	"\u4e11\u5c0f\u9e2d","\u673a\u5668\u4eba\u4f50\u4e18","\u7b3c\u5b50\u91cc\u7684\u661f\u661f","\u5217\u90a3\u72d0\u5077\u9c7c","\u6c34\u6676\u59d1\u5a18","\u98de\u7fd4\u7684\u7535\u68af","\u5c0f\u8c61\u963f\u8003",
	"\u5154\u5b50\u8131\u9669\u8bb0","\u5c0f\u9cc4\u9c7c\u4e0a\u5b66","\u7231\u7c73\u62c9\u7684\u732b","\u5c0f\u718a\u7684\u613f\u671b","\u5c0f\u9f99\u7684\u7ea2\u9a6c\u8f66","\u6ce5\u5df4\u602a\u7269","\u70b9\u91d1\u672f",
	"\u6e14\u592b\u548c\u9b54\u9b3c","\u963f\u91cc\u5df4\u5df4\u4e0e\u56db\u5341\u5927\u76d7","\u963f\u62c9\u4e01\u795e\u706f","\u56fd\u738b\u3001\u738b\u540e\u4e0e\u6e14\u592b","\u5c0f\u9ebb\u96c0\u7684\u6545\u4e8b","\u732b\u548c\u4e4c\u9e26",
	"\u7a77\u4eba\u7684\u5e78\u798f","\u7374\u7684\u6545\u4e8b","\u72d0\u72f8\u548c\u8461\u8404\u56ed","\u7cca\u6d82\u5f7c\u5f97\u7684\u6545\u4e8b","\u6dd8\u6c14\u7684\u5c0f\u6c34\u602a","\u9b54\u684c\u3001\u9a74\u5b50\u548c\u53e3\u888b ",
	"\u590f\u5929\u7684\u96ea\u4eba","\u8fc8\u514b\u65af\u548c\u6708\u4eae","\u5c0f\u50bb\u74dc","\u6700\u6700\u5947\u5999\u7684\u9e21\u86cb","\u91d1\u65a7\u5934","\u4ed9\u5973\u548c\u6a35\u592b","\u5174\u592b\u4e0e\u8bfa\u592b",
	"\u592a\u9633\u548c\u6708\u4eae","\u8001\u864e\u548c\u67ff\u997c","\u5947\u5999\u7684\u6cc9\u6c34","\u5317\u6597\u4e03\u661f\u7684\u6545\u4e8b"};
	
	/**
	 * Runs each time the fragment needs a view, so the count is re-read and the list rebuilt on
	 * every view creation, not once per fragment instance. The layout is inflated with
	 * attachToRoot false because the fragment machinery adds the returned view to the container
	 * itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// 初始化布局文件
		View view = inflater.inflate(R.layout.fragment1, container, false);

		// 構建數據源
		ArrayList<HashMap> imageUrlList = new ArrayList<HashMap>();
		// The refresh is called before the read on the next line, each time the view is created.
		MainApplication.getInstance().updateFreeCount();  
		// Math.min then clamps the sum, so a negative freeCount trims entries from the end while a
		// positive one cannot add any. With titles.length as T, freeCount -3 gives T - 3 and
		// freeCount 5 gives T. A freeCount at or below -T gives zero or less, so the loop below
		// never runs.
		freeCount = MainApplication.getInstance().getFreeCount();
		// 條目數 = 標題數 + 應用返回的附加數
		itemCount = Math.min(titles.length + freeCount, titles.length);
		// Walks only the leading itemCount entries; itemCount is at most titles.length, so
		// titles[i] stays in range, and imageUrls[i] relies on imageUrls being at least as long as
		// titles.
		for (int i = 0; i < itemCount; i++) {
			// One raw HashMap per grid cell, created in the same order as the arrays.
			HashMap imageMap = new HashMap();
			
			// The keys images and titles are the names under which ThumbnailAdapter receives each
			// cell's thumbnail URL and title.
			imageMap.put("images", imageUrls[i]);
			imageMap.put("titles", titles[i]);
			
			// List order equals array index, which is what lets the click listener turn an adapter
			// position straight back into an array index.
			imageUrlList.add(imageMap);
		}
		
		// Looked up in the just-inflated layout rather than through the activity, because the view
		// is not attached to the window while onCreateView runs.
		gridView = view.findViewById(R.id.gridView1);
		// A transparent selector drawable removes the GridView's default pressed and selected
		// highlight, so a tap shows no colored background behind the cell.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 设置GridView点击时背景颜色为透明色
		
		// The adapter gets the hosting activity as context and the list completed above; it is
		// created only after every entry map has been added.
		adapter=new ThumbnailAdapter(getActivity(), imageUrlList);
		gridView.setAdapter(adapter);

		// 添加對GridView的監聽器
		gridView.setOnItemClickListener(new VideoItemClickListener());
		
		// The inflated root returned here becomes the fragment's view.
		return view;
	}

	/**
	 * 子選項的點擊事件
	 */
	public class VideoItemClickListener implements AdapterView.OnItemClickListener {

		/**
		 * Called by the GridView with the tapped cell's position, which equals the index used when
		 * building the list, so videoUrls[position] is the video matching that cell's thumbnail
		 * and title. As an inner class it reads videoUrls and calls getActivity and startActivity
		 * on the enclosing fragment.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 獲取對應的視頻資源
			
			String url=videoUrls[position];
			
			// An explicit intent naming VideoPlayerActivity; the URL travels as a String extra
			// under the key urlString, which the player has to read by that same key.
			Intent intent = new Intent();
			intent.setClass(getActivity(), VideoPlayerActivity.class);
			intent.putExtra("urlString", url);
			// The fragment's startActivity hands the launch to its host activity, so the player
			// opens on top of it.
			startActivity(intent);
		}

	}


}
