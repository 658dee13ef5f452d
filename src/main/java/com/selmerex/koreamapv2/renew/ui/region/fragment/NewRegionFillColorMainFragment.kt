/*
 * Shows seventeen sido region buttons, each wired in loadData to its own listener that holds this
 * fragment. onRegionButtonClick turns a clicked view into a navigation to the select screen. It
 * reads the sido code from the view's tag and passes it as an argument, while the colour and
 * region code arguments are explicitly null. The select fragment receiving those arguments
 * therefore starts from the sido code alone.
 */
package com.selmerex.koreamapv2.renew.ui.region.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.databinding.FragmentNewRegionFillColorMainBinding
import app.region.fillcolor.listener.MainFragmentClickListenerC as BusanButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerN as ChungbukButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerO as ChungnamButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerD as DaeguButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerG as DaejeonButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerJ as GangwonButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerF as GwangjuButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerA as GyeongbukButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerK as GyeonggiButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerQ as GyeongnamButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerE as IncheonButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerM as JejuButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerL as JeonbukButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerP as JeonnamButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerI as SejongButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerB as SeoulButtonClickListener
import app.region.fillcolor.listener.MainFragmentClickListenerH as UlsanButtonClickListener
import app.region.ui.action.BindingFragment
import com.selmerex.koreamapv2.R

class NewRegionFillColorMainFragment: BindingFragment<FragmentNewRegionFillColorMainBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_new_region_fill_color_main

    override fun loadData() {
        // This array order must match the listener assignments below, index for index. For
        // example, index 12 is the Jeju button and gets the Jeju listener, so adding or reordering
        // a button means changing both places.
        val btnIndexed = arrayOf(
            binding.btnGyeonsangbukdo,
            binding.btnSeoul,
            binding.btnBusan,
            binding.btnDaegu,
            binding.btnIncheon,
            binding.btnGwangju,
            binding.btnDaejeon,
            binding.btnUlsan,
            binding.btnSejong,
            binding.btnGangwondo,
            binding.btnGyeonggido,
            binding.btnJeollabukdo,
            binding.btnJejudo,
            binding.btnChungcheongbukdo,
            binding.btnChungcheongnamdo,
            binding.btnjeollanamdo,
            binding.btnGyeongsangnamdo
        )
        // Each listener gets this fragment, so it can reach public members such as
        // onRegionButtonClick.
        btnIndexed[0].setOnClickListener(GyeongbukButtonClickListener(this))
        btnIndexed[1].setOnClickListener(SeoulButtonClickListener(this))
        btnIndexed[2].setOnClickListener(BusanButtonClickListener(this))
        btnIndexed[3].setOnClickListener(DaeguButtonClickListener(this))
        btnIndexed[4].setOnClickListener(IncheonButtonClickListener(this))
        btnIndexed[5].setOnClickListener(GwangjuButtonClickListener(this))
        btnIndexed[6].setOnClickListener(DaejeonButtonClickListener(this))
        btnIndexed[7].setOnClickListener(UlsanButtonClickListener(this))
        btnIndexed[8].setOnClickListener(SejongButtonClickListener(this))
        btnIndexed[9].setOnClickListener(GangwonButtonClickListener(this))
        btnIndexed[10].setOnClickListener(GyeonggiButtonClickListener(this))
        btnIndexed[11].setOnClickListener(JeonbukButtonClickListener(this))
        btnIndexed[12].setOnClickListener(JejuButtonClickListener(this))
        btnIndexed[13].setOnClickListener(ChungbukButtonClickListener(this))
        btnIndexed[14].setOnClickListener(ChungnamButtonClickListener(this))
        btnIndexed[15].setOnClickListener(JeonnamButtonClickListener(this))
        btnIndexed[16].setOnClickListener(GyeongnamButtonClickListener(this))
    }

    /**
     * The tapped view's tag must be a String holding the sido code; a missing or non-String tag
     * makes this cast throw.
     */
    fun onRegionButtonClick(view: View) {
        val sidoCode = view.tag as String
        val controller = Navigation.findNavController(binding.root)
        val args = Bundle()
        args.putString("select_sido_code", sidoCode)
        // These keys exist but hold null, so the select fragment reads them as not supplied. No
        // colour is preset and no region is added or disabled. A random colour is then chosen
        // unless one already exists for this sido code.
        args.putString("select_color", null)
        args.putString("select_region_code", null)
        // This uses the sido-code action. The activity's launch path instead uses the region-code
        // action, with the region code and sido code filled and a previous colour if one was sent.
        controller.navigate(R.id.action_from_main_to_select_with_sido_code, args, null);
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
