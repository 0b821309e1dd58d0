/*
 * Wraps any Cursor and reads song columns of its current row by name, so a caller must first move
 * the cursor onto a row; a column the cursor lacks makes getColumnIndexOrThrow throw
 * IllegalArgumentException.
 */
package app.videogrid;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A songs cursor whose getters read the columns of the current row by name.
 */
public class SongCursor extends CursorWrapper {

	public SongCursor(Cursor cursor) {
		super(cursor);
	}

	public String getImages() {
		return getString(getColumnIndexOrThrow("images"));
	}

	public String getName() {
		return getString(getColumnIndexOrThrow("name"));
	}

	public String getDownurl() {
		return getString(getColumnIndexOrThrow("downurl"));
	}

	public int getCateid() {
		return getInt(getColumnIndexOrThrow("cateid"));
	}

	public int getIndexid() {
		return getInt(getColumnIndexOrThrow("indexid"));
	}
}
