/*
 * Launches MainActivity under Robolectric and checks the fragment's grid: its cell count, how the
 * stored free count changes it, each cell's title and downloaded thumbnail, and that a tap starts
 * VideoPlayerActivity with that cell's video URL, which the player then plays. Each launch builds
 * a fresh activity, so preferences written before a launch are read by it; fragment() reads the
 * activity field and only works after launch.
 */
package app.videogrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import caihuaqimengdh.erge4.MainActivity;
import caihuaqimengdh.erge4.R;
import caihuaqimengdh.erge4.VideoPlayerActivity;
import com.sun.net.httpserver.HttpServer;
import mediahost.MediaHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VideoGridFragmentTest {
	private MainActivity activity;

	private GridView launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity.findViewById(R.id.gridView1);
	}

	private VideoGridFragment fragment() {
		return (VideoGridFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	private Intent tap(GridView grid, int position) {
		// Clicks with no cell view and the position as id, and returns the activity start the
		// click asked for, or null if none.
		grid.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsACellPerTitle() {
		assertEquals(68, launch().getAdapter().getCount());
	}

	@Test
	public void storedFreeCountChangesTheCellCount() {
		SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
		// commit writes at once, so the following launch reads the value: -3 takes 68 cells down
		// to 65, while 2 still gives 68, so a positive count does not grow the grid past 68.
		settings.edit().putInt("freeCount", -3).commit();
		assertEquals(65, launch().getAdapter().getCount());
		settings.edit().putInt("freeCount", 2).commit();
		assertEquals(68, launch().getAdapter().getCount());
	}

	@Test
	public void cellsShowTheirTitleAndTheServedThumbnail() throws Exception {
		// The URLs come from a fresh fragment because the files must be served before launch makes
		// cells start their downloads.
		String[] imageUrls = new VideoGridFragment().imageUrls;
		Path root = Files.createTempDirectory("media");
		serve(root, imageUrls[0], 40, 30);
		serve(root, imageUrls[7], 20, 10);
		HttpServer server = MediaHost.start(root);
		// URL connections go through the HTTP proxy named by these properties, so the app's
		// unchanged image URLs reach the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			GridView grid = launch();
			// Calling getView with no convertView gives fresh cells whatever the grid has laid
			// out.
			View first = grid.getAdapter().getView(0, null, grid);
			View eighth = grid.getAdapter().getView(7, null, grid);
			ImageView firstImage = first.findViewById(R.id.image);
			ImageView eighthImage = eighth.findViewById(R.id.image);
			// Waits at most 200 rounds of 50 ms, about ten seconds; idling the main looper runs
			// the bitmaps posted by the loader threads, which Robolectric would otherwise hold
			// back.
			for (int i = 0; i < 200 && (firstImage.getDrawable() == null || eighthImage.getDrawable() == null); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(fragment().titles[0], ((TextView) first.findViewById(R.id.title)).getText().toString());
			assertEquals(fragment().titles[7], ((TextView) eighth.findViewById(R.id.title)).getText().toString());
			// The two served images differ in size, 40 by 30 and 20 by 10, so width and height
			// show each cell got its own file.
			assertEquals(40, ((BitmapDrawable) firstImage.getDrawable()).getBitmap().getWidth());
			assertEquals(10, ((BitmapDrawable) eighthImage.getDrawable()).getBitmap().getHeight());
		} finally {
			// Cleared even on failure, so later tests are not sent through the stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	private static void serve(Path root, String url, int width, int height) throws Exception {
		// The URL's path minus its leading slash, resolved under root, puts the file where the
		// server looks for that request.
		File file = root.resolve(new URL(url).getPath().substring(1)).toFile();
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
	}

	@Test
	public void tapStartsThePlayerWithThatCellsVideo() {
		GridView grid = launch();
		// Two different positions show the intent carries the tapped cell's URL, not a fixed one.
		for (int k : new int[] {2, 41}) {
			Intent intent = tap(grid, k);
			assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(fragment().videoUrls[k], intent.getStringExtra("urlString"));
		}
	}

	@Test
	public void playerPlaysTheTappedVideo() {
		Intent intent = tap(launch(), 5);
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		// setContentView makes the VideoView the only child of the content view.
		VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(fragment().videoUrls[5], shadow.getVideoURIString());
		// Robolectric's VideoView shadow records the start call, so isPlaying is true without any
		// media being loaded.
		assertTrue(video.isPlaying());
	}
}
