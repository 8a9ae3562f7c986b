// Stand-in for AutoStarter's AutoStartPermissionHelper (not served by any registry here): it knows no vendor
// auto-start screen, so it answers that none exists and opens nothing.
package com.judemanutd.autostarter;

import android.content.Context;

public class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    public static AutoStartPermissionHelper getInstance() { return INSTANCE; }

    public boolean isAutoStartPermissionAvailable(Context context) { return false; }

    public boolean getAutoStartPermission(Context context) { return false; }
}
