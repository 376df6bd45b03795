/*
 * A kind of State with no data beyond its keyboard package.
 */
package com.zalrara.thememodule.state;

public class EmptyState extends State {
    public EmptyState(String packageName) {
        super(packageName);
    }
}
