// Stand-in for the rewards SDK: why a video ad failed.
package com.zenvitec.buzzad.benefit.presentation.video;

public enum VideoErrorStatus { NETWORK, PLAYBACK, UNKNOWN }
