// Stand-in for the chat plugin's shaded ExoPlayer 2 type Player (a bare type: the code names it only as a parameter type).
package com.zoyi.com.google.android.exoplayer2;

public interface Player {

    interface EventListener {
    }
}
