package com.vallador.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Shows the image at a URL in a dialog. Compile-only so far: the conversation issue gives it its
 * view.
 */
public class ImageViewFragment extends DialogFragment {

    private final String url;
    private final boolean isLocal;

    public ImageViewFragment(String url, boolean isLocal) {
        this.url = url;
        this.isLocal = isLocal;
    }
}
