/*
 * Holds a static reference to the running application, set in onCreate and null before it, and a
 * free count cached from the "settings" preferences; getFreeCount returns 0 until updateFreeCount
 * has run.
 */
package caihuaqimengdh.erge4;

import android.app.Application;

/**
 * The running application; holds the free count that VideoGridFragment adds to its cells.
 */
public class MainApplication extends Application {
	private static MainApplication instance;
	private int freeCount;

	public static MainApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** Reads the stored free count from the settings, 0 when none is stored. */
	public void updateFreeCount() {
		freeCount = getSharedPreferences("settings", MODE_PRIVATE).getInt("freeCount", 0);
	}

	public int getFreeCount() {
		return freeCount;
	}
}
