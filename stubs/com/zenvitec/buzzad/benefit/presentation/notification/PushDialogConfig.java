// Stand-in for the rewards SDK: colours and logos of the push opt-in dialogs.
package com.zenvitec.buzzad.benefit.presentation.notification;

public class PushDialogConfig {
    private final int colorConfirm;
    private final int colorCancel;
    private final int imageRegisterLogo;
    private final int imageUnregisterLogo;

    public PushDialogConfig(int colorConfirm, int colorCancel, int imageRegisterLogo, int imageUnregisterLogo) {
        this.colorConfirm = colorConfirm;
        this.colorCancel = colorCancel;
        this.imageRegisterLogo = imageRegisterLogo;
        this.imageUnregisterLogo = imageUnregisterLogo;
    }

    public int getColorConfirm() {
        return colorConfirm;
    }

    public int getColorCancel() {
        return colorCancel;
    }

    public int getImageRegisterLogo() {
        return imageRegisterLogo;
    }

    public int getImageUnregisterLogo() {
        return imageUnregisterLogo;
    }
}
