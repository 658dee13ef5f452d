// Stand-in for the rewards SDK: the native ad component (the SDK's generated injector).
package com.zenvitec.buzzad.benefit.presentation.di;

import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;

public interface NativeComponent {
    void inject(NativeToFeedOverlayView view);
}
