// Stand-in for com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty (the ImagePicker library is
// not served by any registry; the class name keeps the library's spelling): the camera-only
// picker. There is no camera here, so it returns RESULT_CANCELED at once.
// Needs an <activity> entry in the app's manifest.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
