// Stand-in for the chat plugin's message file.
package com.zoyi.channel.plugin.android.model.rest;

public class File {
    private final String url;
    private final boolean image;
    private final boolean video;

    public File(String url, boolean image, boolean video) {
        this.url = url;
        this.image = image;
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public boolean isImage() {
        return image;
    }

    public boolean isVideo() {
        return video;
    }
}
