package model;

/**
 * A shortcut site on the browser's start page.
 */
public final class WebsiteItem {
    public final String name;
    public final String url;
    public final int iconRes;

    public WebsiteItem(String name, String url, int iconRes) {
        this.name = name;
        this.url = url;
        this.iconRes = iconRes;
    }
}
