/*
 * Runs as a one-shot activity with no screen of its own. onCreate launches the system picker,
 * onActivityResult receives the pick, copyToCache streams the content into a new cache file, and
 * the activity then finishes. The caller always gets a result: RESULT_OK with the file, or
 * RESULT_CANCELED when nothing was picked or the copy failed.
 */
package com.h20.customer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image through the host's picker (ACTION_GET_CONTENT, image/*), copies it to a file in
 * the cache and returns that java.io.File as the Serializable extra "imageData".
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is started only on a first creation. After a recreation the earlier request
        // is still pending, and starting it again would open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press, a different request code or an intent without a Uri all fall through to
        // RESULT_CANCELED.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Intent result = new Intent();
                // copyToCache can throw before setResult runs, so a pick that cannot be read is
                // reported as cancelled rather than as OK.
                result.putExtra("imageData", copyToCache(data.getData()));
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File copyToCache(Uri uri) throws IOException {
        // The millisecond timestamp keeps successive picks apart. The .jpg suffix is given
        // whatever type the content has.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
