// Stand-in for the rewards SDK: the native ad view's presenter, told when the bound ad is participated in.
package com.zenvitec.buzzad.benefit.presentation.nativead;

public interface NativeAdContract {
    interface Presenter {
        void onParticipated();
    }
}
