/*
 * A dialog callback that does nothing when its dialog is cancelled or clicked.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.DialogInterface

public object EmptyCancelListener : ((DialogInterface) -> Unit) {

    override fun invoke(dialog: DialogInterface) {
    }

}
