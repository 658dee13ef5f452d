// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity (the ImagePicker
// library is not served by any registry): instead of its own gallery grid it asks the system's
// document picker for images (several when the config's multiple mode is on, at most maxSize),
// copies each into the config's save folder under the app's files and returns them as Image
// entries in Config.EXTRA_IMAGES with RESULT_OK; a cancelled pick returns RESULT_CANCELED.
// Needs an <activity> entry in the app's manifest.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.model.SavePath;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_DOCUMENTS = 1;
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(Config.EXTRA_CONFIG);
        if (config == null) config = new Config();
        if (savedInstanceState == null) {
            // The config's folder mode, camera tile and keep-screen-on setting go unused here,
            // while the library's own picker applies them.
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultipleMode());
            startActivityForResult(pick, REQUEST_DOCUMENTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DOCUMENTS) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = config.isMultipleMode() ? (config.getMaxSize() > 0 ? config.getMaxSize() : Integer.MAX_VALUE) : 1;
        ArrayList<Image> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                // Picks past the limit are silently dropped here, whereas the library's own grid
                // stops the selection and shows the config's limit message.
                if (images.size() >= max) break;
                images.add(copy(uri));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Config.EXTRA_IMAGES, images));
        finish();
    }

    private Image copy(Uri uri) throws IOException {
        SavePath savePath = config.getSavePath() != null ? config.getSavePath() : SavePath.DEFAULT;
        File dir = savePath.isFullPath() ? new File(savePath.getPath()) : new File(getFilesDir(), savePath.getPath());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        long id = NEXT_ID.getAndIncrement();
        String name = "IMG_" + id + ".jpg";
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return new Image(id, name, file.getAbsolutePath());
    }
}
