/*
 * State the tests expect when the target is installed but not the default keyboard.
 */
package com.zalrara.thememodule.state;

public class InactiveState extends State {
    public InactiveState(String packageName) {
        super(packageName);
    }
}
