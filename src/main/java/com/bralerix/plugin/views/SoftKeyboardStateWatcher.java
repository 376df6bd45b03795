/*
 * Watches every layout pass of the root view and compares the window's visible height with the
 * display height given at construction. It tells listeners only when the open or closed state
 * flips. It registers itself in the constructor and starts out assuming the keyboard is closed.
 */
package com.bralerix.plugin.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the soft keyboard opens or closes: it counts as open while the visible
 * part of the window falls short of the display height by more than a quarter of it.
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Copy-on-write, so listeners may add or remove themselves while a notification loop is
     * running.
     */
    private final List<SoftKeyboardStateListener> mListeners = new CopyOnWriteArrayList<>();
    private final View mRootView;
    private final int mDisplayHeightPx;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View rootView, int displayHeightPx) {
        mRootView = rootView;
        mDisplayHeightPx = displayHeightPx;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int heightDiff = mDisplayHeightPx - visible.height();
        // Uses an integer quarter: on a 1280 px display, a visible height of 680 gives a
        // difference of 600, which is over 320, so the keyboard counts as open and 600 is
        // reported.
        boolean opened = heightDiff > mDisplayHeightPx / 4;
        if (opened == isSoftKeyboardOpened) {
            return;
        }
        isSoftKeyboardOpened = opened;
        for (SoftKeyboardStateListener listener : mListeners) {
            if (opened) {
                listener.onSoftKeyboardOpened(heightDiff);
            } else {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}
