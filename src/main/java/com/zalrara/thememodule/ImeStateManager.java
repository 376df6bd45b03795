/*
 * Decides which keyboard app the module works with and what state that keyboard is in. A
 * process-wide singleton keeps a priority-sorted KeyboardInfo list, filled with built-in defaults
 * when empty and pruned by KeyboardSupportHelper on each getState call. getState picks a target
 * package, stores it for getTargetPackageName, and returns a State: not installed, inactive,
 * version too low, or ready for the build flavor. getKikaIMEName lists available input methods
 * that match the defaults or the preload package rules.
 */
package com.zalrara.thememodule;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;

import com.zalrara.thememodule.configs.ImeVersionConfig;
import com.zalrara.thememodule.configs.ThemeBuildConfig;
import com.zalrara.thememodule.helper.KeyboardSupportHelper;
import com.zalrara.thememodule.models.KeyboardInfo;
import com.zalrara.thememodule.state.EmojiReadyState;
import com.zalrara.thememodule.state.EmptyState;
import com.zalrara.thememodule.state.InactiveState;
import com.zalrara.thememodule.state.LowVersionState;
import com.zalrara.thememodule.state.NotInstalledState;
import com.zalrara.thememodule.state.SoundReadyState;
import com.zalrara.thememodule.state.State;
import com.zalrara.thememodule.state.StickerReadyState;
import com.zalrara.thememodule.state.ThemeReadyState;
import com.zalrara.thememodule.utils.PackageUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ImeStateManager {
    private static ImeStateManager sInstance;
    private List<KeyboardInfo> keyboardInfos;
    private static boolean filtered = false;
    /**
     * Written only by getState. Other screens read it back through getTargetPackageName.
     */
    private String mTargetPackageName;

    private ImeStateManager() {

    }

    public static synchronized ImeStateManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImeStateManager();
        }
        return sInstance;
    }

    public void setKeyboardInfos(List<KeyboardInfo> infos) {
        // The caller's list itself is kept and sorted in place. Null and one-entry lists are
        // stored as given.
        this.keyboardInfos = infos;
        if (this.keyboardInfos != null && infos.size() >= 2) {
            Collections.sort(this.keyboardInfos, new Comparator<KeyboardInfo>() {
                @Override
                public int compare(KeyboardInfo lhs, KeyboardInfo rhs) {
                    // Descending order: priorities 1, 3, 2 become 3, 2, 1. Collections.sort is
                    // stable, so equal priorities keep their given order.
                    return lhs.priority > rhs.priority ? -1 : (lhs.priority < rhs.priority ? 1 : 0);
                }
            });
        }
    }

    public State getState(Context context) {
        // Null or empty lists are replaced with the defaults, so callers that never set infos
        // still get entries.
        if (this.keyboardInfos == null || this.keyboardInfos.size() == 0) {
            setDefaultKeyboardInfos();
        }
        filterKeyboards(context);
        if (this.keyboardInfos == null || this.keyboardInfos.isEmpty()) {
            return new EmptyState("");
        }
        String activeIME = PackageUtils.getActivatedIMEPackageName(context);
        // Reset on each call, so a target from an earlier call does not carry over.
        mTargetPackageName = null;
        for (KeyboardInfo keyboardInfo : this.keyboardInfos) {
            // An entry counts only if installed. The petal package counts only in theme builds.
            if (PackageUtils.isPackageInstalled(context, keyboardInfo.packageName) && (ThemeBuildConfig.isTHEME() || !keyboardInfo.packageName.equals("com.ikeyboard.theme.petal"))) {
                // The first installed entry in priority order becomes the target. An installed entry
                // that matches the active IME always replaces it.
                if (mTargetPackageName == null) {
                    mTargetPackageName = keyboardInfo.packageName;
                }
                if (keyboardInfo.packageName.equals(activeIME)) {
                    mTargetPackageName = keyboardInfo.packageName;
                    break;
                }
            }
        }
        // Fallbacks: an active preload-style IME, then a preload name from the IME list. Failing
        // those, a package from getUnEnabledImePkgName is returned as inactive right away. If
        // there is none, the target stays null.
        if (mTargetPackageName == null) {
            if (isPreloadPkg(activeIME)) {
                mTargetPackageName = activeIME;
            } else {
                List<InputMethodInfo> inputMethodInfos = PackageUtils.getIMEList(context);
                String hitImeName = "";
                if (inputMethodInfos != null)
                    hitImeName = PackageUtils.getHitIMEPreloadPkgName(context, inputMethodInfos);
                if (TextUtils.isEmpty(hitImeName)) {
                    String pkgName = PackageUtils.getUnEnabledImePkgName(context);
                    if (TextUtils.isEmpty(pkgName)) {
                        // get(0) is the highest-priority entry and exists, because the list was
                        // checked for emptiness above.
                        return new NotInstalledState(this.keyboardInfos.get(0).packageName);
                    }
                    mTargetPackageName = pkgName;
                    return new InactiveState(mTargetPackageName);
                } else {
                    mTargetPackageName = hitImeName;
                }

            }
        }

        // Version is checked before activation, so an outdated target reports LowVersionState even
        // when it is the active IME.
        if (PackageUtils.getPackageVersion(context, mTargetPackageName) < ImeVersionConfig.getSupportVersion(mTargetPackageName)) {
            return new LowVersionState(mTargetPackageName);
        }
        // A target that is installed and current but not the active IME is reported inactive.
        if (!mTargetPackageName.equals(activeIME)) {
            return new InactiveState(mTargetPackageName);
        }

        // The first matching flavor wins, in the order theme, emoji, sticker, sound. None gives
        // EmptyState(null).
        if (ThemeBuildConfig.isTHEME()) {
            return new ThemeReadyState(mTargetPackageName);
        } else if (ThemeBuildConfig.isEMOJI()) {
            return new EmojiReadyState(mTargetPackageName);
        } else if (ThemeBuildConfig.isSTICKER()) {
            return new StickerReadyState(mTargetPackageName);
        } else if (ThemeBuildConfig.isSOUND()) {
            return new SoundReadyState(mTargetPackageName);
        } else {
            return new EmptyState(null);
        }
    }

    public boolean isPreloadPkg(String pkgName) {
        // Null or empty names are false. Otherwise a name matches one of three fixed packages or
        // the general pattern.
        return !TextUtils.isEmpty(pkgName) && (
                "com.mediatek.inputmethod.framework".equals(pkgName) ||
                        "com.guli.inputmethod".equals(pkgName) ||
                        "com.suinitt.inputmethod".equals(pkgName) ||
                        isGeneralPreloadPkg(pkgName)
        );
    }

    private boolean isGeneralPreloadPkg(String pkgName) {
        // Both com.example.qisiemoji.inputmethod and com.qisiemoji.inputmethod itself match, since
        // each starts with "com." and ends with the suffix.
        return !TextUtils.isEmpty(pkgName) && pkgName.startsWith("com.") && pkgName.endsWith("qisiemoji.inputmethod");
    }

    private void filterKeyboards(Context context) {
        Log.e("ImeStateManager", "filterKeyboards  " + !filtered);
        Log.e("ImeStateManager", "filterKeyboards  " + !filtered);
        KeyboardSupportHelper helper = new KeyboardSupportHelper(this.keyboardInfos);
        // The stored list is replaced with the helper's filtered result on every getState call.
        this.keyboardInfos = helper.filter(context);
        Log.e("ImeStateManager", "filterKeyboards  " + this.keyboardInfos.size());
    }

    private void setDefaultKeyboardInfos() {
        filtered = false;
        Log.e("ImeStateManager", "new keyboards Info");
        String[] packages;
        if (ThemeBuildConfig.isKikaOrPro()) {
            packages = new String[]{
                    "com.qisiemoji.inputmethod",
                    "com.emoji.coolkeyboard",
                    "com.emoji.ikeyboard",
                    "com.kikatech.keyboard.emoji.indian",
                    "com.ikeyboard.theme.petal",
                    "emoji.keyboard.teclado.FB.insta.whats.snap",
            };
        } else {
            packages = new String[]{
                    "com.emoji.ikeyboard",
                    "emoji.keyboard.teclado.FB.insta.whats.snap",
            };
        }
        this.keyboardInfos = new LinkedList<>();
        for (int i = 0; i < packages.length; i++) {
            KeyboardInfo keyboardInfo = new KeyboardInfo();
            // Earlier array entries get higher priority. With six packages, the first gets 6 and
            // the last gets 1, so array order is priority order.
            keyboardInfo.priority = packages.length - i;
            keyboardInfo.packageName = packages[i];
            keyboardInfos.add(keyboardInfo);
        }
    }

    public String getKikaIMEName(Context context) {
        // Side effect: the stored list is overwritten with the defaults, replacing any list set or
        // filtered earlier.
        setDefaultKeyboardInfos();

        StringBuilder stringBuilder = new StringBuilder("");
        List<InputMethodInfo> inputMethodInfos = PackageUtils.getIMEList(context);
        if (inputMethodInfos != null && !inputMethodInfos.isEmpty()) {
            for (InputMethodInfo t : inputMethodInfos) {
                if (!TextUtils.isEmpty(t.getPackageName())) {
                    for (KeyboardInfo keyboardInfo : this.keyboardInfos) {
                        if (t.getPackageName().equals(keyboardInfo.packageName)) {
                            // Appended on an exact match with a default package.
                            stringBuilder.append(t.getPackageName()).append(",");
                        }
                    }
                    // 通用pkgName匹配
                    if (!"com.qisiemoji.inputmethod".equals(t.getPackageName()) &&
                            isPreloadPkg(t.getPackageName())) {
                        // Reached for preload names other than com.qisiemoji.inputmethod, which
                        // also matches the general pattern. That package is appended only by the
                        // default-list loop, in builds whose defaults include it.
                        stringBuilder.append(t.getPackageName()).append(",");
                    }
                }
            }
        }
        // Each name ends with a comma, for example "com.emoji.ikeyboard,". An empty string means
        // no match.
        return stringBuilder.toString();
    }

    /**
     * Null until getState chooses a target. A getState that returns NotInstalledState leaves it
     * null.
     */
    public String getTargetPackageName() {
        return mTargetPackageName;
    }
}
