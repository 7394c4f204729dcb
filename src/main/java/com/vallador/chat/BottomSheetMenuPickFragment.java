package com.vallador.chat;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The attachment sheet of a conversation: contact, file, gallery, camera or place. Compile-only so
 * far: the conversation issue gives it its views.
 */
public class BottomSheetMenuPickFragment extends DialogFragment {

    public interface PickListener {
        void onPick(int option);
    }

    public PickListener listener;

    public static BottomSheetMenuPickFragment newInstance(boolean isGroup) {
        return new BottomSheetMenuPickFragment();
    }

    public void setup(PickListener listener) {
        this.listener = listener;
    }

    public static void $r8$lambda$bQGyZRu5InPIQ0iKZ9eLCAZCpTA(BottomSheetMenuPickFragment fragment, View view) {}
}
