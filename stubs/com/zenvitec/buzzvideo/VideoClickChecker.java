// Stand-in for the rewards SDK's video player: asked whether a click on the video may go ahead.
package com.zenvitec.buzzvideo;

public interface VideoClickChecker {
    boolean canClick();
}
