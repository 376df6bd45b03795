package com.smartcross.app;

import android.util.Log;

/**
 * Stand-in for the smartcross LOG helper, which is not served: hands each message on to
 * android.util.Log.
 */
public class LOG {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
