package com.zalrara.thememodule.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * The lowest version code of each default keyboard that this theme works with.
 */
public class ImeVersionConfig {
    private static final Map<String, Integer> SUPPORT_VERSIONS = new HashMap<>();

    static {
        SUPPORT_VERSIONS.put("com.qisiemoji.inputmethod", 1000);
        SUPPORT_VERSIONS.put("com.emoji.coolkeyboard", 1000);
        SUPPORT_VERSIONS.put("com.emoji.ikeyboard", 1000);
        SUPPORT_VERSIONS.put("com.kikatech.keyboard.emoji.indian", 1000);
        SUPPORT_VERSIONS.put("com.ikeyboard.theme.petal", 1000);
        SUPPORT_VERSIONS.put("emoji.keyboard.teclado.FB.insta.whats.snap", 1000);
    }

    /**
     * Returns 0, no requirement, for a package that is not in the table.
     */
    public static int getSupportVersion(String packageName) {
        Integer version = SUPPORT_VERSIONS.get(packageName);
        return version == null ? 0 : version;
    }
}
