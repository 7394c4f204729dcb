/*
 * Launches the camera or the gallery picker once, turns what comes back into files in the app's
 * images folder, and finishes with their paths or a cancel. The result callback tries three shapes
 * of reply in order: a camera Bitmap in the data extra, a ClipData of several images, or a single
 * data Uri. savePhoto and copyImage both name their files through newFile.
 */
package com.vallador.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.vallador.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Takes a photo ("isGallery" false) or picks up to "picCount" images from the gallery, keeps them
 * as files and returns their paths in "listPic"; for one picture also in "onPhotoTaken".
 */
public class ClickImageActivity extends AppCompatActivity {

    /**
     * Always at least 1. It limits how many ClipData items are copied, and a value above 1 asks
     * the picker to allow several choices.
     */
    private int picCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing, zero or negative picCount becomes 1.
        picCount = Math.max(1, getIntent().getIntExtra("picCount", 1));
        ActivityResultLauncher<Intent> pick = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ArrayList<String> paths = new ArrayList<>();
            Intent data = result.getData();
            try {
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    // A capture intent without an output Uri returns a small Bitmap in the data
                    // extra, and that case is checked before ClipData and Uri.
                    if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                        paths.add(savePhoto((Bitmap) data.getExtras().get("data")));
                    } else if (data.getClipData() != null) {
                        ClipData clip = data.getClipData();
                        // Copying stops at picCount even when more were picked: with picCount 2
                        // and five items, only items 0 and 1 are copied.
                        for (int i = 0; i < clip.getItemCount() && paths.size() < picCount; i++) {
                            paths.add(copyImage(clip.getItemAt(i).getUri(), i));
                        }
                    } else if (data.getData() != null) {
                        paths.add(copyImage(data.getData(), 0));
                    }
                }
            } catch (IOException e) {
                // An IOException stops the copying but keeps the paths already gathered, so a
                // partial pick still returns OK with those files.
                Tools.log("ClickImageActivity", "onActivityResult: " + e.getMessage());
            }
            if (paths.isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
            } else {
                Intent back = new Intent().putStringArrayListExtra("listPic", paths);
                // With exactly one path, it goes both into the list and into onPhotoTaken.
                if (paths.size() == 1) back.putExtra("onPhotoTaken", paths.get(0));
                setResult(Activity.RESULT_OK, back);
            }
            finish();
        });
        // The launch happens only on first creation, so a recreated activity waits for the result
        // already pending.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("isGallery", false)) {
                pick.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picCount > 1));
            } else {
                pick.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            }
        }
    }

    private File newFile(int index, String extension) {
        File dir = new File(Tools.getDefaultPath(this), "images");
        dir.mkdirs();
        // Names look like IMG_<millis>_<index><extension>. The index keeps files copied from one
        // multi-pick in the same millisecond apart.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + extension);
    }

    private String savePhoto(Bitmap photo) throws IOException {
        File file = newFile(0, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The Bitmap is stored as JPEG at quality 90, whatever format the camera used.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private String copyImage(Uri uri, int index) throws IOException {
        // Only a provider type of exactly image/png gives .png. Any other type, including null,
        // gives .jpg, while the bytes are copied unchanged.
        File file = newFile(index, "image/png".equals(getContentResolver().getType(uri)) ? ".png" : ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.getAbsolutePath();
    }
}
