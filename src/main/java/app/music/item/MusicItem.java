/*
 * Holds one track's display and lookup data as a serializable bean, with public fields plus getter
 * and setter pairs; fromMlist builds an instance by copying values from a SongCursor.
 */
package app.music.item;

import app.videogrid.SongCursor;

import java.io.Serializable;

public class MusicItem implements Serializable {
    public String arter;
    public String path;
    /**
     * Backs getImage and setImage, whose names differ from this field's.
     */
    public String iamge;
    public int indexid;

    public int getIndexid() {
        return indexid;
    }

    public void setIndexid(int indexid) {
        this.indexid = indexid;
    }

    public int getCateid() {
        return cateid;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public int cateid;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return iamge;
    }

    public void setImage(String image) {
        this.iamge = image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getArter() {
        return arter;
    }

    public void setArter(String arter) {
        this.arter = arter;
    }

    /**
     * Copies the cursor's current values into a new item; the download URL becomes the path, and
     * the category and index ids carry over unchanged.
     */
    public static MusicItem fromMlist(SongCursor cursor) {
        MusicItem item = new MusicItem();
        item.setImage(cursor.getImages());
        item.setArter(cursor.getName());
        item.setPath(cursor.getDownurl());
        item.setTitle(cursor.getName());
        item.setCateid(cursor.getCateid());
        item.setIndexid(cursor.getIndexid());
        return item;
    }
}
