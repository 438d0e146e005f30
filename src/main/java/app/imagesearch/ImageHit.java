package app.imagesearch;

/**
 * One search result. Numeric fields are boxed Integer, so a value that is never set stays null,
 * not zero.
 */
public final class ImageHit {

    @ed.b_2("id")
    private Integer imageId;

    @ed.b_2("pageURL")
    private String pageUrl;

    @ed.b_2("type")
    private String type;

    @ed.b_2("tags")
    private String tags;

    @ed.b_2("previewURL")
    private String previewUrl;

    @ed.b_2("previewWidth")
    private Integer previewWidth;

    @ed.b_2("previewHeight")
    private Integer previewHeight;

    @ed.b_2("webformatURL")
    private String webformatUrl;

    @ed.b_2("webformatWidth")
    private Integer webformatWidth;

    @ed.b_2("webformatHeight")
    private Integer webformatHeight;

    @ed.b_2("largeImageURL")
    private String largeImageUrl;

    @ed.b_2("imageWidth")
    private Integer imageWidth;

    @ed.b_2("imageHeight")
    private Integer imageHeight;

    @ed.b_2("imageSize")
    private Integer imageSize;

    @ed.b_2("views")
    private Integer views;

    @ed.b_2("downloads")
    private Integer downloads;

    @ed.b_2("collections")
    private Integer collections;

    @ed.b_2("likes")
    private Integer likes;

    @ed.b_2("comments")
    private Integer comments;

    @ed.b_2("user_id")
    private Integer userId;

    @ed.b_2("user")
    private String user;

    @ed.b_2("userImageURL")
    private String userImageUrl;

    /**
     * Returns the field as held, which is null if it was never set.
     */
    public final String getLargeImageUrl() {
        return largeImageUrl;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }
}
