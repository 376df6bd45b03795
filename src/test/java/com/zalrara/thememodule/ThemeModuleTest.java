/*
 * Robolectric tests of ImeStateManager's choice of target keyboard and state, its listing of
 * enabled and preload keyboards, and FileUtils' file cache, asset reading and clipboard copy.
 * install is shared with ScreensTest, which uses it to pick iKeyboard before each screen.
 */
package com.zalrara.thememodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.zalrara.thememodule.models.KeyboardInfo;
import com.zalrara.thememodule.state.InactiveState;
import com.zalrara.thememodule.state.LowVersionState;
import com.zalrara.thememodule.state.State;
import com.zalrara.thememodule.state.ThemeReadyState;
import com.zalrara.thememodule.state.NotInstalledState;
import com.zalrara.thememodule.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThemeModuleTest {
    public static final String IKEYBOARD = "com.emoji.ikeyboard";
    private static final String TECLADO = "emoji.keyboard.teclado.FB.insta.whats.snap";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Installs the package, then returns a new manager, which has chosen no target yet. */
    public static ImeStateManager install(Context context, String pkgName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Clears the singleton so the new manager does not keep a target chosen by an earlier call
        // or test.
        ReflectionHelpers.setStaticField(ImeStateManager.class, "sInstance", null);
        return ImeStateManager.getInstance();
    }

    private void activate(String ime) {
        // Stores a flattened component name such as package/.Ime, from which the package part is
        // read; null clears the default keyboard.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
    }

    private static KeyboardInfo keyboard(String pkgName, int priority) {
        KeyboardInfo info = new KeyboardInfo();
        info.packageName = pkgName;
        info.priority = priority;
        return info;
    }

    @Test
    public void getStateFollowsInstallVersionActivationAndPriority() {
        // With only an unlisted package installed, the state still names iKeyboard, but no target
        // is chosen.
        ImeStateManager manager = install(context, "com.unlisted", 1);
        State state = manager.getState(context);
        assertTrue(state instanceof NotInstalledState);
        assertEquals(IKEYBOARD, state.packageName);
        assertNull(manager.getTargetPackageName());

        manager = install(context, IKEYBOARD, 1000);
        // A package installed at a supported version but not set as the default keyboard gives the
        // inactive state; making it the default gives the ready state.
        assertTrue(manager.getState(context) instanceof InactiveState);
        activate(IKEYBOARD + "/.Ime");
        assertTrue(manager.getState(context) instanceof ThemeReadyState);
        assertEquals(IKEYBOARD, manager.getTargetPackageName());

        activate(null);
        manager = install(context, TECLADO, 999);
        // Teclado has the higher priority, so it becomes the target, and its version 999 is below
        // the 1000 its table entry demands.
        manager.setKeyboardInfos(new ArrayList<>(Arrays.asList(keyboard(IKEYBOARD, 1), keyboard(TECLADO, 2))));
        assertTrue(manager.getState(context) instanceof LowVersionState);
        assertEquals(TECLADO, manager.getTargetPackageName());
    }

    @Test
    public void getKikaIMENameListsDefaultAndPreloadKeyboards() {
        ArrayList<InputMethodInfo> imes = new ArrayList<>();
        for (String pkgName : new String[]{IKEYBOARD, "com.other", "com.x.qisiemoji.inputmethod"}) {
            imes.add(new InputMethodInfo(pkgName, pkgName + ".Ime", pkgName, null));
        }
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(imes);
        ImeStateManager manager = ImeStateManager.getInstance();
        // iKeyboard and the package ending in qisiemoji.inputmethod are kept and com.other is not,
        // each followed by a comma, in the enabled list's order.
        assertEquals(IKEYBOARD + ",com.x.qisiemoji.inputmethod,", manager.getKikaIMEName(context));
        assertTrue(manager.isPreloadPkg("com.guli.inputmethod"));
        assertFalse(manager.isPreloadPkg("org.qisiemoji.inputmethod"));
    }

    @Test
    public void fileUtilsCacheAssetAndClipboard() {
        FileUtils.writeStringToFileCache(context, "cache", "first");
        // Writing an empty string leaves the earlier cached text in place.
        FileUtils.writeStringToFileCache(context, "cache", "");
        assertEquals("first", FileUtils.readStringFromFileCache(context, "cache"));
        assertNull(FileUtils.readStringFromFileCache(context, "missing"));
        // 800 multi-byte characters check that longer non-ASCII text survives the round trip.
        String chinese = "主题".repeat(400);
        FileUtils.writeStringToFileCache(context, "cache", chinese);
        assertEquals(chinese, FileUtils.readStringFromFileCache(context, "cache"));

        assertEquals(IKEYBOARD + "," + TECLADO, FileUtils.getStringFromAssetFile(context, "supported_keyboards"));

        // Copying trims the surrounding spaces and the newline before the text reaches the
        // clipboard.
        FileUtils.copy("  code \n", context);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
