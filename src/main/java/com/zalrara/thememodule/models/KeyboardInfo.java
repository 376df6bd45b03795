package com.zalrara.thememodule.models;

/**
 * A keyboard package that this theme can target. A higher priority is preferred.
 */
public class KeyboardInfo {
    public int priority;
    public String packageName;
}
