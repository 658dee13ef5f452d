// Stand-in for the rewards SDK: what a video ad reports while it plays.
package com.zenvitec.buzzad.benefit.presentation.video;

public interface VideoEventListener {
    void onVideoStarted();

    void onResume();

    void onPause();

    void onReplay();

    void onLanding();

    void onVideoEnded();

    void onError(VideoErrorStatus status, String message);
}
