/*
 * A plain AppCompatTextView with one constructor for code and one for layout inflation.
 */
package com.vallador.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class FincasysTextView extends AppCompatTextView {

    public FincasysTextView(Context context) {
        super(context);
    }

    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
