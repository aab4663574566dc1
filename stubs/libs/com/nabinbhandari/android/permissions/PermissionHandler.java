// Small working replacement (stubs/libs): told whether the permissions asked through Permissions.check were granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some permissions were refused: these are the ones still denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
