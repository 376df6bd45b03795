/*
 * A kind of State carrying only the keyboard package it names.
 */
package com.zalrara.thememodule.state;

public class EmojiReadyState extends State {
    public EmojiReadyState(String packageName) {
        super(packageName);
    }
}
