/*
 * Shows the attachment options as a bottom sheet and gives each option view a
 * ChatButtonClickListener. onOptionClick closes the sheet and maps the clicked view's id to its
 * option number for the PickListener.
 */
package com.vallador.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallador.R;

/**
 * The attachment sheet of a conversation: contact, file, gallery, camera or place. A pick closes
 * the sheet and goes to the listener as one of the option numbers below.
 */
public class BottomSheetMenuPickFragment extends BottomSheetDialogFragment {

    public static final int CONTACT = 0, FILE = 1, GALLERY = 2, CAMERA = 3, PLACE = 4;
    /**
     * Indexed by option number: OPTIONS[i] is the view for option i, so the constants above and
     * this array must keep the same order.
     */
    private static final int[] OPTIONS = {R.id.tv_pick_contact, R.id.tv_pick_file, R.id.tv_pick_gallery, R.id.tv_pick_camera, R.id.tv_pick_place};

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_menu, container, false);
        for (int id : OPTIONS) {
            view.findViewById(id).setOnClickListener(new ChatButtonClickListener(this, 1));
        }
        return view;
    }

    public static void onOptionClick(BottomSheetMenuPickFragment fragment, View view) {
        fragment.dismiss();
        // Finds the option by searching OPTIONS for the clicked id, so the gallery view gives 2;
        // an id not in the array calls nothing. The listener must already be set with setup.
        for (int option = 0; option < OPTIONS.length; option++) {
            if (OPTIONS[option] == view.getId()) fragment.listener.onPick(option);
        }
    }
}
