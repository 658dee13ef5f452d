/*
 * Wraps every observer in OnceObserver and records in valueSet that a value has been set.
 */
package app.ui.common

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 한 번만 알림을 보내는 라이브 데이터 클래스입니다.
 *
 * @param T 데이터의 타입입니다.
 */
class SingleLiveData<T : Any?> : MutableLiveData<T>() {
    val valueSet = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only a warning is logged, and the extra observer is still registered.
        if (hasActiveObservers()) Log.w(
            "SingleLiveData",
            "Multiple observers registered but only one will be notified of changes."
        )

        super.observe(owner, OnceObserver(this, observer))
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue dispatches, so it is already true when
        // observers run.
        valueSet.set(true)
        super.setValue(t)
    }
}
