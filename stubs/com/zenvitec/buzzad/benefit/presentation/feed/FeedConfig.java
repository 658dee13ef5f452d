// Stand-in for the rewards SDK's feed settings: the unit and how the host customises the feed.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.graphics.Rect;

import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedConfig {
    private final String unitId;
    private final Map<String, Object> options;
    private List<Rect> tutorialOverlayRect;

    private FeedConfig(Builder builder) {
        this.unitId = builder.unitId;
        this.options = builder.options;
    }

    public String getUnitId() {
        return unitId;
    }

    /** A host setting ("adsAdapterClass", "imageTypeEnabled", ...). */
    public Object getOption(String name) {
        return options.get(name);
    }

    /** The toolbar of the set holder class, or none. */
    public FeedToolbarHolder buildFeedToolbarHolder() {
        return build("feedToolbarHolderClass", FeedToolbarHolder.class);
    }

    /** The ad rows of the set ads adapter class, or none. */
    public AdsAdapter buildAdsAdapter() {
        return build("adsAdapterClass", AdsAdapter.class);
    }

    /** An object of the class set under the name (made with its no-argument constructor), if it is of the type. */
    private <T> T build(String name, Class<T> type) {
        Object set = options.get(name);
        if (!(set instanceof Class) || !type.isAssignableFrom((Class<?>) set)) return null;
        try {
            return type.cast(((Class<?>) set).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The screen areas the feed's tutorial must leave uncovered. */
    public void setTutorialOverlayRect(List<Rect> rects) {
        tutorialOverlayRect = rects;
    }

    public Launcher getLauncher() {
        return Launcher.DEFAULT;
    }

    public static class Builder {
        private final String unitId;
        private final Map<String, Object> options = new HashMap<>();

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        private Builder set(String name, Object value) {
            options.put(name, value);
            return this;
        }

        public Builder adsAdapterClass(Class<?> c) {
            return set("adsAdapterClass", c);
        }

        public Builder articlesAdapterClass(Class<?> c) {
            return set("articlesAdapterClass", c);
        }

        public Builder feedHeaderViewAdapterClass(Class<?> c) {
            return set("feedHeaderViewAdapterClass", c);
        }

        public Builder optInAndShowPopButtonHandlerClass(Class<?> c) {
            return set("optInAndShowPopButtonHandlerClass", c);
        }

        public Builder feedToolbarHolderClass(Class<?> c) {
            return set("feedToolbarHolderClass", c);
        }

        public Builder imageTypeEnabled(boolean enabled) {
            return set("imageTypeEnabled", enabled);
        }

        public Builder autoLoadingEnabled(boolean enabled) {
            return set("autoLoadingEnabled", enabled);
        }

        public Builder tabUiEnabled(boolean enabled) {
            return set("tabUiEnabled", enabled);
        }

        public Builder filterUiEnabled(boolean enabled) {
            return set("filterUiEnabled", enabled);
        }

        public Builder articlesEnabled(boolean enabled) {
            return set("articlesEnabled", enabled);
        }

        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
