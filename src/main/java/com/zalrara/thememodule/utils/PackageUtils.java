package com.zalrara.thememodule.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.zalrara.thememodule.ImeStateManager;

import java.util.List;

public class PackageUtils {

    /**
     * The package of the default input method, or null when none is set.
     */
    public static String getActivatedIMEPackageName(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = TextUtils.isEmpty(id) ? null : ComponentName.unflattenFromString(id);
        return component == null ? null : component.getPackageName();
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        return getPackageInfo(context, pkgName) != null;
    }

    /**
     * The version code, or -1 when the package is not installed.
     */
    public static int getPackageVersion(Context context, String pkgName) {
        PackageInfo info = getPackageInfo(context, pkgName);
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context, String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The enabled input methods.
     */
    public static List<InputMethodInfo> getIMEList(Context context) {
        return getInputMethodManager(context).getEnabledInputMethodList();
    }

    /**
     * The package of the first input method in the list that is a preload package, else "".
     */
    public static String getHitIMEPreloadPkgName(Context context, List<InputMethodInfo> inputMethods) {
        for (InputMethodInfo info : inputMethods) {
            if (ImeStateManager.getInstance().isPreloadPkg(info.getPackageName())) {
                return info.getPackageName();
            }
        }
        return "";
    }

    /**
     * The package of the first installed input method that is a preload package and is not
     * enabled, else "".
     */
    public static String getUnEnabledImePkgName(Context context) {
        List<InputMethodInfo> enabled = getIMEList(context);
        for (InputMethodInfo info : getInputMethodManager(context).getInputMethodList()) {
            if (!enabled.contains(info) && ImeStateManager.getInstance().isPreloadPkg(info.getPackageName())) {
                return info.getPackageName();
            }
        }
        return "";
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
