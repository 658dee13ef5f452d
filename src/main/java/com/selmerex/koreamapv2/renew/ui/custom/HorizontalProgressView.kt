package com.selmerex.koreamapv2.renew.ui.custom

import android.content.Context
import android.util.AttributeSet
import f.c.a.b

/**
 * Its (Context, AttributeSet) constructor lets layout XML inflate it.
 */
class HorizontalProgressView(context: Context, attrs: AttributeSet) : b(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
