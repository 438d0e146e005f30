// A small replacement for ConnectSDK (not served): the media item that MediaPlayer.playMedia sends.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String url, String mimeType) {
            mediaInfo = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            mediaInfo.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            mediaInfo.description = description;
            return this;
        }

        /**
         * Returns the builder's single instance, so setters called later still change it;
         * ConnectSDK's build creates a new MediaInfo.
         */
        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
