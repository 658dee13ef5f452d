/*
 * A dialog callback that does nothing, for buttons that must still be given a listener.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.DialogInterface

public object EmptyDialogListener : ((DialogInterface) -> Unit) {

    override fun invoke(dialog: DialogInterface) {
    }

}
