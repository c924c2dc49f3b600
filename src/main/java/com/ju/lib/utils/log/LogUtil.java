/*
 * Forwards log calls to android.util.Log after joining all message parts, in order and with no
 * separator.
 */
package com.ju.lib.utils.log;

import android.util.Log;

/**
 * Writes a tag and message parts, joined together, to android.util.Log.
 */
public class LogUtil {

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    private static String join(Object... msgs) {
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            // append(Object) writes a null part as the text "null" instead of failing. Parts are
            // joined without spaces, so callers must add their own separators.
            builder.append(msg);
        }
        return builder.toString();
    }
}
