package com.vallador.spsEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field: a listener for every change of its text, and its use set in one call. */
public class SpsEditText extends AppCompatEditText {

    public interface OnChangeTextListener {
        void onEvent();
    }

    public SpsEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetHint(String hint) {
        setHint(hint);
    }

    /** multiLine lets the text wrap; search gives the keyboard a search key. */
    public void SetUses(boolean multiLine, boolean search) {
        setSingleLine(!multiLine);
        setImeOptions(search ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
    }

    public String GetText() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOnChangeTextListener(OnChangeTextListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onEvent();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
