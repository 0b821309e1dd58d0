/*
 * Builds a VideoView with playback controls in code, without a layout file, points it at the
 * "urlString" extra and plays it.
 */
package caihuaqimengdh.erge4;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose URL comes in the extra "urlString".
 */
public class VideoPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("urlString")));
		setContentView(videoView);
		// Called before the stream is prepared, start only records that playback is wanted;
		// VideoView begins playing once preparation completes.
		videoView.start();
	}
}
