/*
 * Makes a ProgressBar that always uses the platform's horizontal Material style, so layouts do not
 * have to name that style.
 */
package com.selmerex.koreamapv2.renew.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class HorizontalProgressView(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
