/*
 * Rx consumer that ignores the emitted value and asks the main activity's view model to run a
 * JavaScript call clearing color with a null argument, so any emission has the same effect.
 */
package app.di;

import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.viewmodel.MainViewModel;

public final class ColorDeleteConsumer implements io.reactivex.functions.Consumer {

    public final MainActivity activity;

    public ColorDeleteConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        MainViewModel viewModel = mainActivity.getViewModel();
        viewModel.setCallJavascript("javascript:deleteColor(null);");
    }
}
//~ ColorDeleteConsumer.java
