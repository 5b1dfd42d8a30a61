/*
 * Logs a Throwable at error level, with its string form as the message.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

public final class ErrorReporter {
    public static void logError(Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(throwable), throwable);
    }
}
