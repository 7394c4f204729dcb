/*
 * On grant, opens SelectPlaceActivity and lets waitResultForPlace deliver the place; unlike the
 * other pick handlers here, it leaves filePathstemp untouched.
 */
package com.vallador.chat;

import android.content.Intent;

import com.vallador.askPermission.PermissionHandler;
import com.vallador.placePicker.SelectPlaceActivity;

class PlacePermissionHandler extends PermissionHandler {

    public final ChatAttachPermissionHandler menuHandler;

    public PlacePermissionHandler(ChatAttachPermissionHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public final void onGranted() {
        menuHandler.activity.waitResultForPlace.launch(new Intent(menuHandler.activity, SelectPlaceActivity.class));
    }
}
