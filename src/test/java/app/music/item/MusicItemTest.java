/*
 * Builds a two-row MatrixCursor, wraps it in SongCursor and turns each row into a MusicItem with
 * fromMlist, checking how columns map to fields. The second item is also written with Java
 * serialization and read back, so every checked field must survive that round trip.
 */
package app.music.item;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import app.videogrid.SongCursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MusicItemTest {

	@Test
	public void fromMlistFillsAnItemFromEachRowThatSerializesWhole() throws Exception {
		// The columns are in a different order from SongCursor's getters, which only works because
		// they are read by name.
		MatrixCursor songs = new MatrixCursor(new String[] {"indexid", "name", "images", "cateid", "downurl"});
		songs.addRow(new Object[] {4, "Song A", "a.jpg", 2, "a.mp3"});
		songs.addRow(new Object[] {9, "Song B", "b.jpg", 3, "b.mp3"});
		SongCursor cursor = new SongCursor(songs);
		// A new cursor sits before the first row, and fromMlist reads the current row, so it must
		// be moved first.
		cursor.moveToFirst();
		assertItem(MusicItem.fromMlist(cursor), "a.jpg", "Song A", "a.mp3", 2, 4);
		cursor.moveToNext();
		MusicItem item = MusicItem.fromMlist(cursor);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(item);
		}
		MusicItem copy = (MusicItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertItem(copy, "b.jpg", "Song B", "b.mp3", 3, 9);
	}

	private static void assertItem(MusicItem item, String image, String name, String path, int cateid, int indexid) {
		assertEquals(image, item.getImage());
		// The single name column is expected in both arter and title.
		assertEquals(name, item.getArter());
		assertEquals(name, item.getTitle());
		assertEquals(path, item.getPath());
		assertEquals(cateid, item.getCateid());
		assertEquals(indexid, item.getIndexid());
	}
}
