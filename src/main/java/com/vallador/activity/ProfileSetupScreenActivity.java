/*
 * Loads the saved name and block into the form, lets the member pick a block from a list fetched
 * from the society's server, and after a yes in a confirm dialog writes both to preferences and
 * the name to Firebase. onViewReady wires the block field and the save button. showAreas builds
 * the picker, and its PinAndAreaListener calls onAreaItemClick with the tapped row. The Firebase
 * completion reaches onNameSaved through NameSavedListener with classId 1, which hands the name
 * back to the caller and closes the screen.
 */
package com.vallador.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.vallador.R;
import com.vallador.adapter.SpinAdapter;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.networkResponce.MainblockResponce;
import com.vallador.utils.Tools;

import java.util.stream.Collectors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's profile: name and block, kept here and in Firebase's member list; the result
 * tells the dashboard to show them.
 */
public class ProfileSetupScreenActivity extends BaseActivityClass {

    /**
     * Both fields are read again at save time, so what is stored is whatever the fields show at
     * that moment, not what was loaded.
     */
    public EditText etName;
    public TextView tvArea;
    /**
     * Replaced each time showAreas runs; onAreaItemClick dismisses the picker built last, so a
     * picker must have been shown before it is called.
     */
    public Dialog areaDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_profile_setup;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        etName = findViewById(R.id.etName);
        tvArea = findViewById(R.id.tvArea);
        // Prefills the form from preferences; onSaveConfirm writes the fullName key that is read
        // here.
        etName.setText(preferenceManager.getKeyValueString("fullName"));
        tvArea.setText(preferenceManager.getBlockUnitName());
        // Each tap fetches the block list again on an IO thread and shows it on the main thread; a
        // failure is only logged and no picker opens.
        tvArea.setOnClickListener(v -> getCallSociety().getBlocks("getBlocks", preferenceManager.getSocietyId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> showAreas(DashBoardActivity.read(body, MainblockResponce.class)), error -> Tools.log("ProfileSetup", "onError: " + error.getMessage())));
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            // Saving needs a yes first: the yes button gets an ActionClickListener that holds the
            // dialog, and the no button gets a DialogButtonListener.
            Dialog dialog = DashBoardActivity.question(this, "save_profile_question");
            dialog.findViewById(R.id.dialogConfirmYes).setOnClickListener(new ActionClickListener(2, this, dialog));
            dialog.findViewById(R.id.dialogConfirmNo).setOnClickListener(new DialogButtonListener(dialog, 2));
            dialog.show();
        });
    }

    private void showAreas(MainblockResponce response) {
        // A reply with no block list opens nothing. The two stream maps run over the same list in
        // the same order, so row i's title and id come from the same block.
        if (response.getBlock() == null) return;
        SpinAdapter adapter = new SpinAdapter(response.getBlock().stream().map(area -> area.name).collect(Collectors.toList()),
                response.getBlock().stream().map(area -> area.id).collect(Collectors.toList()));
        // The adapter itself is the listener's extra object, which
        // PinAndAreaListener.onItemClickListener casts back to SpinAdapter.
        adapter.setUpInterface(new PinAndAreaListener(this, adapter));
        // The picker is a plain vertical RecyclerView set as the whole content of a new Dialog.
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        areaDialog = new Dialog(this);
        areaDialog.setContentView(view);
        areaDialog.show();
    }

    /** Saving: kept here, then in Firebase, whose completion ends the screen (NameSavedListener). */
    public static void onSaveConfirm(ProfileSetupScreenActivity a, Dialog dialog, View view) {
        dialog.dismiss();
        // The name is trimmed, so " Sam " is stored as "Sam"; the block text is stored as
        // displayed, and its id was already written by onAreaItemClick.
        String name = a.etName.getText().toString().trim();
        a.preferenceManager.writeKey("fullName", name);
        // The Firebase write replaces the value at users/<registered user id> with the name alone;
        // the screen stays open until that task completes.
        a.preferenceManager.writeKey("block_unit_name", a.tvArea.getText().toString());
        ((Task) FirebaseDatabase.getInstance().getReference("users").child(a.preferenceManager.getRegisteredUserId()).setValue(name))
                .addOnCompleteListener((OnCompleteListener) new NameSavedListener(a, new Intent().putExtra("name", name), 1));
    }

    public static void onNameSaved(ProfileSetupScreenActivity a, Intent intent, Task<?> task) {
        // Runs on completion whatever the task's outcome, since the task is not inspected; the
        // caller gets RESULT_OK with the name extra.
        a.setResult(RESULT_OK, intent);
        a.finish();
    }

    public static void onAreaItemClick(ProfileSetupScreenActivity a, SpinAdapter adapter, String title, String id, int position) {
        // Shows the picked title, stores its id under block_id and closes the picker; the adapter
        // and position are not used.
        a.tvArea.setText(title);
        a.preferenceManager.writeKey("block_id", id);
        a.areaDialog.dismiss();
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        // Only closes the dialog; the clicked view is not used.
        dialog.dismiss();
    }
}
