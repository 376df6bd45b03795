/*
 * A kind of State holding nothing but the keyboard package name.
 */
package com.zalrara.thememodule.state;

public class SoundReadyState extends State {
    public SoundReadyState(String packageName) {
        super(packageName);
    }
}
