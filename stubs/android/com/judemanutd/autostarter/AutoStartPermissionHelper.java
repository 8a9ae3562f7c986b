// Stand-in for AutoStarter's AutoStartPermissionHelper (not served by any registry here): it knows one vendor
// auto-start screen, the permission editor the app itself names (HomeFragment's battery prompt). It is available
// when the phone has an activity for it, and asking for the permission opens it.
package com.judemanutd.autostarter;

import android.content.Context;
import android.content.Intent;

public class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    public static AutoStartPermissionHelper getInstance() { return INSTANCE; }

    public boolean isAutoStartPermissionAvailable(Context context) {
        return screen(context).resolveActivity(context.getPackageManager()) != null;
    }

    public boolean getAutoStartPermission(Context context) {
        if (!isAutoStartPermissionAvailable(context)) return false;
        context.startActivity(screen(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    private static Intent screen(Context context) {
        return new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
    }
}
