/*
 * Shows a numeric password prompt whose OK button checks the entry against the lock_pin preference
 * and reports the result to the callback given to the constructor; the title and button text come
 * from getJSONKeyStringObject.
 */
package com.vallador.pinLocker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vallador.utils.PreferenceManager;

/**
 * Asks for the app's pin and tells LockInterface whether it matched; while no pin is kept, the one
 * entered becomes the pin.
 */
public class LockPinDialogFragment extends DialogFragment {

    public interface LockInterface {
        void lockinter(boolean op);
    }

    private final LockInterface lockInterface;

    public LockPinDialogFragment(LockInterface lockInterface) {
        this.lockInterface = lockInterface;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        EditText pin = new EditText(requireContext());
        // An id lets the view system save and restore the typed text when the dialog is recreated.
        pin.setId(android.R.id.edit);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(requireContext()).setTitle(preferenceManager.getJSONKeyStringObject("enter_pin")).setView(pin)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("ok"), (dialog, which) -> {
                    String entered = pin.getText().toString(), kept = preferenceManager.getKeyValueString("lock_pin");
                    if (kept.isEmpty() && !entered.isEmpty()) preferenceManager.writeKey("lock_pin", entered);
                    // With no kept pin, the entry is compared with itself, so any non-empty entry
                    // passes and has just been saved; an empty entry always fails. For example,
                    // with kept "1234", entering "1234" gives true and "123" gives false.
                    lockInterface.lockinter(!entered.isEmpty() && entered.equals(kept.isEmpty() ? entered : kept));
                }).create();
    }
}
