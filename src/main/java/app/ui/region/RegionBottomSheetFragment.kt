/*
 * Bottom sheet for a single map region passed in the arguments under "key_region". onCreateView
 * reads the region, sets the title and the delete button's visibility, and attaches click
 * listeners. The region is kept in the public region property, which the intent initializers read.
 * It is also kept in a Ref.ObjectRef that is shared with the delete listener, so both see the same
 * value.
 */
package app.ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmerex.koreamapv2.vo.MapRegion
import app.databinding.BottomFragmentRegionBinding
import app.util.getRegionNameForCode
import app.util.setVisibilityInvisible
import app.util.show2
import kotlin.jvm.internal.Ref

class RegionBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: BottomFragmentRegionBinding
    var region: MapRegion? = null

    /**
     * Only an exact, case-sensitive match counts as white: null or "#ffffff" give false, while
     * "#FFFFFF" gives true.
     */
    private fun isFillColor(fillColor: String?): Boolean = fillColor != null && fillColor != "#ffffff"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomFragmentRegionBinding.inflate(inflater)
        // A mutable box, so a listener holding it reads whatever element contains when the click
        // happens.
        val selectedRegion: Ref.ObjectRef<MapRegion?> = Ref.ObjectRef()
        // The value becomes null when the argument is missing or is not a MapRegion.
        selectedRegion.element = arguments?.getSerializable("key_region") as? MapRegion

        // the delete button is only offered for regions that carry a non-white fill color
        val hasFillColor = isFillColor(selectedRegion.element?.fill_color)
        if (hasFillColor) binding.delete.show2()
        else binding.delete.setVisibilityInvisible()
        selectedRegion.element?.let {
            region = it
            // A null code is passed as an empty string, and the name lookup and region name are
            // joined with '@'.
            binding.title.text = getRegionNameForCode(it.code?:"") + '@' + it.name
        }

        binding.delete.setOnClickListener(DeleteRegionClickListener(this, selectedRegion))
        binding.btnFillColor.setOnClickListener(RegionDetailClickListener(this))
        binding.btnShowHistoryList.setOnClickListener(HistoryListClickListener(this))

        return binding.root
    }

    companion object {

       const val NONE_ID = 0
    }
}
