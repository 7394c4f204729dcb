/*
 * Opens the system content picker once, copies the chosen content into the app's files folder, and
 * finishes with that copy's path or with a cancel. onCreate registers the result callback before
 * it launches, copy provides the file, and the callback builds the multipart part from the copy
 * before it sets the result.
 */
package com.vallador;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks one file, keeps a copy under its own name and returns its path in "filePath"; the upload
 * part for it, named by "partValue", is left in VariableBag.partsFilePick.
 */
public class PickFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String partValue = getIntent().getStringExtra("partValue");
        // Registering in every onCreate lets a pending result still reach this callback after the
        // activity is recreated.
        ActivityResultLauncher<Intent> pick = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Uri uri = result.getData() == null ? null : result.getData().getData();
            // A cancel, a missing Uri or a failed copy all end in RESULT_CANCELED and leave
            // partsFilePick unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
                try {
                    File file = copy(uri);
                    VariableBag.partsFilePick = MultipartBody.Part.createFormData(partValue, file.getName(),
                            RequestBody.create(file, MediaType.parse("multipart/form-data")));
                    setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()));
                } catch (IOException e) {
                    Tools.log("PickFileActivity", "copy: " + e.getMessage());
                    setResult(Activity.RESULT_CANCELED);
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        });
        // The picker is launched only on first creation, because after a rotation it is already
        // open.
        if (savedInstanceState == null) {
            pick.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE));
        }
    }

    private File copy(Uri uri) throws IOException {
        // This name is used when the provider gives no display name.
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last path segment, so a display name containing slashes
                // still lands in the files folder. A file with the same name replaces an earlier
                // copy.
                name = new File(cursor.getString(0)).getName();
            }
        }
        File dir = new File(Tools.getDefaultPath(this), "files");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }
}
