/*
 * Does all its work in onCreate with no layout: it decodes the file, cuts out the square, writes
 * it as a JPEG and finishes at once. The caller gets OK with the path, or CANCELED.
 */
package com.vallador.cropProfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallador.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at "urlPic" to its centred square for a profile photo and returns the new
 * file's path in "img".
 */
public class CropResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("urlPic"));
        // A missing or unreadable file decodes to null and cancels.
        if (picture == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // The offsets centre the square: a 400 by 300 picture gives a side of 300 and a crop
        // starting at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        // The millisecond timestamp gives each crop its own file.
        File file = new File(Tools.getDefaultPath(this), "profile_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(Activity.RESULT_OK, new Intent().putExtra("img", file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
