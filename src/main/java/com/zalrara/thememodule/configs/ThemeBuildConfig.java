package com.zalrara.thememodule.configs;

/**
 * Build flags of this app: a keyboard theme for com.emoji.ikeyboard.
 */
public class ThemeBuildConfig {

    public static boolean isTHEME() {
        return true;
    }

    public static boolean isEMOJI() {
        return false;
    }

    public static boolean isSTICKER() {
        return false;
    }

    public static boolean isSOUND() {
        return false;
    }

    public static boolean isKikaOrPro() {
        return false;
    }
}
