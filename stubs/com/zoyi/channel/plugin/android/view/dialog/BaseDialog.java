// Stand-in for the chat plugin's dialog base.
package com.zoyi.channel.plugin.android.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
