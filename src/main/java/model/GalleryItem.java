package model;

import io.realm.RealmObject;

/**
 * One visited page of the browser history, kept by Realm.
 */
public class GalleryItem extends RealmObject {
    private String title;
    private String url;

    public GalleryItem() {
    }

    public GalleryItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String title() {
        return title;
    }

    public String url() {
        return url;
    }
}
