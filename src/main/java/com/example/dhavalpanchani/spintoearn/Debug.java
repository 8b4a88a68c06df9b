package com.example.dhavalpanchani.spintoearn;

import android.util.Log;

/**
 * Debug traces, logged at error level.
 */
public class Debug {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
