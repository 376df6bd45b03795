/*
 * State the tests expect while no listed keyboard is installed.
 */
package com.zalrara.thememodule.state;

public class NotInstalledState extends State {
    public NotInstalledState(String packageName) {
        super(packageName);
    }
}
