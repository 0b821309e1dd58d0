/*
 * Adds a VideoGridFragment to the content view on first launch only; after recreation the fragment
 * manager restores it, and adding again would stack a duplicate.
 */
package caihuaqimengdh.erge4;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.videogrid.VideoGridFragment;

/**
 * The launcher: shows the grid of cartoons.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new VideoGridFragment()).commit();
		}
	}
}
