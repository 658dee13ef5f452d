// Stand-in for the rewards SDK: a content article of the feed or pop preview.
package com.zenvitec.buzzad.benefit.presentation.article;

public class NativeArticle {
    private final String id;
    private final String landingUrl;

    public NativeArticle(String id, String landingUrl) {
        this.id = id;
        this.landingUrl = landingUrl;
    }

    public String getId() {
        return id;
    }

    public String getLandingUrl() {
        return landingUrl;
    }
}
