/*
 * Turns a list of maps into grid cells: getView inflates or reuses a grid_item cell, sets its
 * title from the map's "titles" value, then starts a thread that downloads and decodes the
 * "images" URL and posts the bitmap back to the main thread. The image view's tag holds the URL
 * last asked for, so a download that finishes after the cell was reused for another item is
 * dropped.
 */
package app.videogrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import caihuaqimengdh.erge4.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One grid cell per map: the map's "titles" as text, and the image at its "images" URL, loaded off
 * the main thread.
 */
public class ThumbnailAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<HashMap> list;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ThumbnailAdapter(Context context, ArrayList<HashMap> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
		final ImageView image = cell.findViewById(R.id.image);
		((TextView) cell.findViewById(R.id.title)).setText((String) list.get(position).get("titles"));
		final String url = (String) list.get(position).get("images");
		// A reused cell may still be loading an earlier URL: only the latest one is shown.
		image.setTag(url);
		// Clears the old picture at once, so a reused cell does not show the previous item's image
		// while the new one loads.
		image.setImageDrawable(null);
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				// decodeStream gives null for data it cannot decode, and the cell then stays
				// empty.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				// Views may only be touched on the main thread, so the result is handed to it
				// through mainHandler.
				mainHandler.post(() -> {
					if (url.equals(image.getTag())) {
						image.setImageBitmap(bitmap);
					}
				});
			} catch (IOException e) {
				// Unreachable image: the cell keeps its title alone.
			}
		}).start();
		return cell;
	}
}
