/*
 * Dialog callback that posts a DeleteRegionEvent with the region code on RxBus and then dismisses
 * the fragment. If the region or its code is null, it does nothing and the sheet stays open.
 */
package app.ui.region

import android.content.DialogInterface
import app.region.event.DeleteRegionEvent
import com.selmerex.koreamapv2.vo.MapRegion
import kotlin.jvm.internal.Ref
import bus.rx.RxBus

internal class RegionSelectListener(private val selectedRegion: Ref.ObjectRef<MapRegion?>, private val fragment: RegionBottomSheetFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        selectedRegion.element?.code?.let {
            RxBus.instance.subject.onNext(DeleteRegionEvent(it))
            fragment.dismiss()
        }
    }
}
