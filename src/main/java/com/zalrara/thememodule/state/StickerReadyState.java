/*
 * Another kind of State that records only its keyboard package name.
 */
package com.zalrara.thememodule.state;

public class StickerReadyState extends State {
    public StickerReadyState(String packageName) {
        super(packageName);
    }
}
