// Stand-in for the rewards SDK's media view: the image or video of a native ad (it shows nothing here).
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenvitec.buzzvideo.VideoClickChecker;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener;

public class MediaView extends FrameLayout {
    private Creative creative;
    private VideoEventListener videoEventListener;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Creative getCreative() {
        return creative;
    }

    public void setCreative(Creative creative) {
        this.creative = creative;
    }

    /** A tap on the video asks the checker, which reports the click and the play. */
    public void setVideoClickChecker(VideoClickChecker checker) {
        setOnClickListener(v -> checker.canClick());
    }

    public VideoEventListener getVideoEventListener() {
        return videoEventListener;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
