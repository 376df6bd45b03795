package com.zalrara.thememodule.state;

/**
 * What ImeStateManager found for the target keyboard. Each kind names the keyboard package it is
 * about.
 */
public abstract class State {
    public final String packageName;

    protected State(String packageName) {
        this.packageName = packageName;
    }
}
