/*
 * Static helpers: one returns the hosting activity's package name, and the other reports whether
 * camera permission is held and, if it is not, requests it with request code 1.
 */
package com.calmeto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.calmeto.making.activity.ActHome;

public class ClassGlobal {

    public static String getPackageName(ActHome activity) {
        return activity.getPackageName();
    }

    public static boolean checkPermissions(Context context) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        return false;
    }
}
