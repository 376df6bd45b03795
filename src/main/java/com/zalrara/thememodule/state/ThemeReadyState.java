/*
 * State the tests expect once the target is the default keyboard.
 */
package com.zalrara.thememodule.state;

public class ThemeReadyState extends State {
    public ThemeReadyState(String packageName) {
        super(packageName);
    }
}
