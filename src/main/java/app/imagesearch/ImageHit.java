/*
 * Gson model for one image hit in a search response, with each field bound to its JSON key through
 * @SerializedName. Gson fills the private fields by reflection. Only three image URLs are exposed,
 * and the webformat URL is exposed under the name getImageUrl. The numeric fields are boxed
 * Integers, so a key missing from the JSON leaves the field null rather than zero.
 */
package app.imagesearch;

import com.google.gson.annotations.SerializedName;

public final class ImageHit {

    @SerializedName("id")
    private Integer imageId;

    @SerializedName("pageURL")
    private String pageUrl;

    @SerializedName("type")
    private String type;

    @SerializedName("tags")
    private String tags;

    @SerializedName("previewURL")
    private String previewUrl;

    @SerializedName("previewWidth")
    private Integer previewWidth;

    @SerializedName("previewHeight")
    private Integer previewHeight;

    @SerializedName("webformatURL")
    private String webformatUrl;

    @SerializedName("webformatWidth")
    private Integer webformatWidth;

    @SerializedName("webformatHeight")
    private Integer webformatHeight;

    @SerializedName("largeImageURL")
    private String largeImageUrl;

    @SerializedName("imageWidth")
    private Integer imageWidth;

    @SerializedName("imageHeight")
    private Integer imageHeight;

    @SerializedName("imageSize")
    private Integer imageSize;

    @SerializedName("views")
    private Integer views;

    @SerializedName("downloads")
    private Integer downloads;

    @SerializedName("collections")
    private Integer collections;

    @SerializedName("likes")
    private Integer likes;

    @SerializedName("comments")
    private Integer comments;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("user")
    private String user;

    @SerializedName("userImageURL")
    private String userImageUrl;

    /**
     * This returns null when the response had no largeImageURL key.
     */
    public final String getLargeImageUrl() {
        return largeImageUrl;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * This returns the value of the webformatURL key, which is null if that key was absent.
     */
    public final String getImageUrl() {
        return webformatUrl;
    }
}
