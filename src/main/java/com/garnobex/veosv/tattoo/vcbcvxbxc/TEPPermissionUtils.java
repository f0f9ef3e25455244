/*
 * Opens this app's page in system settings for a result.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class TEPPermissionUtils {

    /**
     * 打开本应用的系统设置详情页，返回时回调 onActivityResult(requestCode)
     */
    public static void settingPermissionActivity(Activity activity, int requestCode) {
        // The data Uri is "package:" plus this app's package name, which is how the settings
        // screen picks the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
