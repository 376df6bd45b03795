/*
 * State the tests expect when the target's version is below its minimum.
 */
package com.zalrara.thememodule.state;

public class LowVersionState extends State {
    public LowVersionState(String packageName) {
        super(packageName);
    }
}
