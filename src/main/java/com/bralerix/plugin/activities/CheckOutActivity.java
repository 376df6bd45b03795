/*
 * A screen that closes itself, with the exit transition, when the user taps the root layout,
 * presses back, or the soft keyboard closes. The keyboard watcher is built in onCreate from the
 * root view and the screen height. Its listener is attached in onResume and detached in onPause,
 * so keyboard events are handled only while the screen is resumed.
 */
package com.bralerix.plugin.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.ikeyboard.theme.Brazil1.R;
import com.bralerix.plugin.views.SoftKeyboardStateWatcher;
import com.smartcross.app.LOG;

public class CheckOutActivity extends AppCompatActivity {

    private SoftKeyboardStateWatcher mSoftKeyboardStateWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, while window features can still be
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_out);
        View rootLayout = findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The watcher observes the root layout and is given the full screen height in pixels.
        mSoftKeyboardStateWatcher = new SoftKeyboardStateWatcher(rootLayout, dm.heightPixels);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSoftKeyboardStateWatcher != null)
            mSoftKeyboardStateWatcher.addSoftKeyboardStateListener(mSoftKeyboardStateListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSoftKeyboardStateWatcher != null)
            mSoftKeyboardStateWatcher.removeSoftKeyboardStateListener(mSoftKeyboardStateListener);
    }

    /**
     * Initialized with the instance, before onCreate runs. onResume and onPause therefore always
     * pass the same listener object to add and remove.
     */
    private SoftKeyboardStateWatcher.SoftKeyboardStateListener mSoftKeyboardStateListener = new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            // Opening only logs the height; closing is what ends the screen.
            LOG.d("onSoftKeyboardOpened", "keyboardHeightInPx: " + keyboardHeightInPx);
        }

        @Override
        public void onSoftKeyboardClosed() {
            supportFinishAfterTransition();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the close and consumes the event by returning true. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            supportFinishAfterTransition();
        else
            return super.onKeyDown(keyCode, event);
        return true;
    }

}
