/*
 * Walks through the colour editor opened from the map's floating button with no region chosen. It
 * must refuse to save while the colour is white, then refuse while no region is picked. Only after
 * a colour is typed into the picker and a region comes back from SelectRegionActivity does it
 * finish with that colour. The MainActivity instance stays alive, so the test also sees the map
 * store the colour in Firestore and send fillColor to its WebView. snackbarText idles first, then
 * reads the snackbar text under the window's decor view, giving null when no snackbar is shown.
 */
package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.history.model.SelectRegion
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L4: the original colour editor, opened from the map's button. */
@RunWith(RobolectricTestRunner::class)
class RegionDetailActivityTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun snackbarText(activity: Activity): String? {
        OldFlow.idle()
        return activity.window.decorView
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    @Test
    fun saveRefusesWhiteAndNoRegionThenSavesThePickedRegionsColour() {
        val uid = OldFlow.newUser().uid
        val main = OldFlow.openMain()
        main.binding.fab.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RegionDetailActivity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(RegionDetailActivity::class.java, opened).setup().get()
        OldFlow.idle()

        // The first apply uses the default colour and gets the white-colour message.
        detail.findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(detail.getString(R.string.message_you_cant_select_white_color), snackbarText(detail))

        // A colour typed into the picker's hex field shows on the screen.
        detail.findViewById<View>(R.id.layout_select_color).performClick()
        OldFlow.idle()
        // The picker is a DialogFragment under the tag "color-picker-dialog", and its dialog is an
        // AlertDialog whose buttons switch pages and confirm.
        val picker = detail.supportFragmentManager.findFragmentByTag("color-picker-dialog") as DialogFragment
        (picker.dialog as AlertDialog).apply {
            getButton(DialogInterface.BUTTON_NEUTRAL).performClick() // presets -> custom
            findViewById<EditText>(com.jaredrummler.android.colorpicker.R.id.cpv_hex)!!.apply { requestFocus(); setText("3366CC") }
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        OldFlow.idle()
        // The typed "3366CC" comes back as the ARGB int 0xFF3366CC, with full alpha added, and
        // becomes the content layout's background colour.
        assertEquals(0xFF3366CC.toInt(), (detail.binding.layoutContent.background as ColorDrawable).color)
        detail.findViewById<View>(R.id.btn_apply).performClick()
        // With a colour but no region the message changes to the region one, and the screen stays
        // open.
        assertEquals(detail.getString(R.string.message_you_need_region_select), snackbarText(detail))
        assertFalse(detail.isFinishing)

        // Opened without a region, the region can be changed through the picker (301).
        detail.findViewById<View>(R.id.layout_visit_region).performClick()
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(SelectRegionActivity::class.java.name, pick.intent.component?.className)
        // The region row starts SelectRegionActivity for a result under request code 301.
        assertEquals(301, pick.requestCode)
        // The fake result carries a SelectRegion for 11020 with a null last field; the first child
        // of the region row then shows its name.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("key_select_region", SelectRegion("11020", "중구", "서울특별시", null)))
        OldFlow.idle()
        assertEquals("중구", (detail.findViewById<ViewGroup>(R.id.layout_visit_region).getChildAt(0) as TextView).text.toString())

        detail.findViewById<View>(R.id.btn_apply).performClick()
        OldFlow.idle()
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The colour comes back in lower case, "#3366cc", under
        // key_region_detail_result_select_color.
        assertEquals("#3366cc", shadowOf(detail).resultIntent.getStringExtra("key_region_detail_result_select_color"))
        // The map screen, listening on the bus, stores the colour.
        val saved = FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11020").get().result
        // The same lower-case value lands in document 11020's fill_color and in the fillColor
        // script with code, colour and name.
        assertEquals("#3366cc", saved.data?.get("fill_color"))
        assertEquals("javascript:fillColor('11020', '#3366cc', '중구');", shadowOf(main.binding.webView).lastLoadedUrl)
    }
}
