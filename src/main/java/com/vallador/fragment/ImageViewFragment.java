/*
 * Builds a bare ImageView that keeps the image's aspect ratio. The view is filled either at once
 * from a local file or, for a remote URL, by downloading on a background thread and posting the
 * decoded bitmap back to the view.
 */
package com.vallador.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.vallador.utils.Tools;

import java.io.File;

/**
 * Shows the image at a URL, or at a local path when isLocal, in a dialog.
 */
public class ImageViewFragment extends DialogFragment {

    private final String url;
    private final boolean isLocal;

    public ImageViewFragment(String url, boolean isLocal) {
        this.url = url;
        this.isLocal = isLocal;
    }

    public ImageViewFragment(String url, boolean isLocal, boolean cancelable) {
        this(url, isLocal);
        // Controls whether back or an outside tap closes the dialog; the two-argument constructor
        // leaves the default.
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setAdjustViewBounds(true);
        if (isLocal) {
            // Decoded on the calling thread; when the file cannot be decoded the bitmap is null
            // and the view shows nothing.
            image.setImageBitmap(BitmapFactory.decodeFile(url));
        } else {
            new Thread(() -> {
                File file = Tools.downloadFile(image.getContext(), url);
                // The view may be changed only on the UI thread, hence post(). When the download
                // returns null, the image stays empty.
                if (file != null) image.post(() -> image.setImageBitmap(BitmapFactory.decodeFile(file.getPath())));
            }).start();
        }
        return image;
    }
}
