package com.zalrara.thememodule.helper;

import android.content.Context;

import com.zalrara.thememodule.models.KeyboardInfo;
import com.zalrara.thememodule.utils.FileUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the keyboards that this theme supports. Their packages are listed, comma-separated, in the
 * asset SUPPORTED_KEYBOARDS_ASSET.
 */
public class KeyboardSupportHelper {
    public static final String SUPPORTED_KEYBOARDS_ASSET = "supported_keyboards";
    private final List<KeyboardInfo> keyboardInfos;

    public KeyboardSupportHelper(List<KeyboardInfo> keyboardInfos) {
        this.keyboardInfos = keyboardInfos;
    }

    /**
     * Returns a new list, never null, of the supported entries in their given order.
     */
    public List<KeyboardInfo> filter(Context context) {
        List<String> supported = Arrays.asList(
                FileUtils.getStringFromAssetFile(context, SUPPORTED_KEYBOARDS_ASSET).split("\\s*,\\s*"));
        List<KeyboardInfo> result = new LinkedList<>();
        if (keyboardInfos != null) {
            for (KeyboardInfo keyboardInfo : keyboardInfos) {
                if (supported.contains(keyboardInfo.packageName)) {
                    result.add(keyboardInfo);
                }
            }
        }
        return result;
    }
}
