/*
 * For each NewUserInfo value, launches a coroutine in the settings fragment's scope that runs
 * ProfileSetupCoroutine with that value. The context is a ProfileExceptionHandler plus the
 * fragment's own coroutine context. Because the right side of plus wins on duplicate keys, the
 * handler applies only if the fragment's context has no exception handler of its own. Each
 * emission starts a new job, and nothing here cancels an earlier one.
 */
package app.dashboard.ad;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment;
import com.selmerex.koreamapv2.renew.vo.NewUserInfo;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SettingUserInfoObserver implements Observer {
    public final NewSettingFragment newSettingFragment;

    public SettingUserInfoObserver(NewSettingFragment newSettingFragment) {
        this.newSettingFragment = newSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewSettingFragment newSettingFragment = this.newSettingFragment;
        NewUserInfo newUserInfo = (NewUserInfo) obj;
        int initialValue = NewSettingFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(newSettingFragment, "this$0");
        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        // CoroutineStart.DEFAULT schedules the body at once on the dispatcher in the combined
        // context.
        kotlinx.coroutines.BuildersKt.launch(newSettingFragment, new ProfileExceptionHandler(handlerKey, newSettingFragment).plus(newSettingFragment.getCoroutineContext()), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileSetupCoroutine(newSettingFragment, newUserInfo).run(continuation));
    }
}
