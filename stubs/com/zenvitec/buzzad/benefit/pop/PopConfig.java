// Stand-in for the rewards SDK's pop settings: the unit and how the host customises the pop.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

import java.util.HashMap;
import java.util.Map;

public class PopConfig {
    public enum PopIdleMode { VISIBLE, INVISIBLE }

    public enum PopMode { DEFAULT, PEDOMETER_POP }

    private final String unitId;
    private final SidePosition initialSidePosition;
    private final PopIdleMode popIdleMode;
    private final boolean articlesEnabled;
    private final long previewIntervalInMillis;
    private final Class<?> controlService;
    private final PopNotificationConfig popNotificationConfig;
    private final Map<String, Class<?>> classes;

    private PopConfig(Builder builder) {
        this.unitId = builder.unitId;
        this.initialSidePosition = builder.initialSidePosition;
        this.popIdleMode = builder.popIdleMode;
        this.articlesEnabled = builder.articlesEnabled;
        this.previewIntervalInMillis = builder.previewIntervalInMillis;
        this.controlService = builder.controlService;
        this.popNotificationConfig = builder.popNotificationConfig;
        this.classes = builder.classes;
    }

    public String getUnitId() {
        return unitId;
    }

    public SidePosition getInitialSidePosition() {
        return initialSidePosition;
    }

    public PopIdleMode getPopIdleMode() {
        return popIdleMode;
    }

    public boolean isArticlesEnabled() {
        return articlesEnabled;
    }

    public long getPreviewIntervalInMillis() {
        return previewIntervalInMillis;
    }

    public Class<?> getControlService() {
        return controlService;
    }

    public PopNotificationConfig getPopNotificationConfig() {
        return popNotificationConfig;
    }

    /** The pop's mode: the stand-in has no pedometer pop. */
    public PopMode getPopMode() {
        return PopMode.DEFAULT;
    }

    /** The potto (weekly lottery) settings: none are set here. */
    public Object getPottoConfig() {
        return null;
    }

    /** The unit of the exit interstitial shown on close: none is set here. */
    public String getPopExitUnitId() {
        return null;
    }

    public Launcher getLauncher() {
        return Launcher.DEFAULT;
    }

    /** The pop's feed: its unit, with the host's toolbar holder or the pop's default one. */
    public FeedConfig buildFeedConfig(Context context) {
        Class<?> toolbarHolder = classes.get("feedToolbarHolder");
        return new FeedConfig.Builder(context, unitId)
                .feedToolbarHolderClass(toolbarHolder != null ? toolbarHolder : DefaultPopToolbarHolder.class).build();
    }

    /** The host class set for a customisation point ("popIcon", "feedToolbarHolder", ...). */
    public Class<?> getCustomClass(String name) {
        return classes.get(name);
    }

    public static class Builder {
        private final String unitId;
        private SidePosition initialSidePosition = new SidePosition(SidePosition.Side.RIGHT, 0.5f);
        private PopIdleMode popIdleMode = PopIdleMode.VISIBLE;
        private boolean articlesEnabled;
        private long previewIntervalInMillis;
        private Class<?> controlService;
        private PopNotificationConfig popNotificationConfig;
        private final Map<String, Class<?>> classes = new HashMap<>();

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder initialSidePosition(SidePosition position) {
            this.initialSidePosition = position;
            return this;
        }

        public Builder initialPopIdleMode(PopIdleMode mode) {
            this.popIdleMode = mode;
            return this;
        }

        public Builder articlesEnabled(boolean enabled) {
            this.articlesEnabled = enabled;
            return this;
        }

        public Builder previewIntervalInMillis(long millis) {
            this.previewIntervalInMillis = millis;
            return this;
        }

        public Builder controlService(Class<?> service) {
            this.controlService = service;
            return this;
        }

        public Builder popNotificationConfig(PopNotificationConfig config) {
            this.popNotificationConfig = config;
            return this;
        }

        public Builder popIconClass(Class<?> c) {
            classes.put("popIcon", c);
            return this;
        }

        public Builder feedHeaderViewAdapterClass(Class<?> c) {
            classes.put("feedHeaderViewAdapter", c);
            return this;
        }

        public Builder feedToolbarHolderClass(Class<?> c) {
            classes.put("feedToolbarHolder", c);
            return this;
        }

        public Builder popAdMessageViewClass(Class<?> c) {
            classes.put("popAdMessageView", c);
            return this;
        }

        public Builder popUtilityLayoutHandlerClass(Class<?> c) {
            classes.put("popUtilityLayoutHandler", c);
            return this;
        }

        public Builder popFeedbackHandlerClass(Class<?> c) {
            classes.put("popFeedbackHandler", c);
            return this;
        }

        public PopConfig build() {
            return new PopConfig(this);
        }
    }
}
