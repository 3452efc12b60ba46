/*
 * Timber tree for release builds that drops verbose, debug and info messages and sends the rest to
 * one of two sinks. Assert-level messages go to AppLogger.logger, and every other level goes to
 * android.util.Log. Messages of 4000 characters or more are cut into pieces before either sink
 * sees them.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;
import logging.Logger2;
import timber.log.Timber;

public final class ReleaseLogTree extends Timber.Tree {
    @Override
    public final boolean isLoggable(int priority) {
        // Priorities 2, 3 and 4 are Log.VERBOSE, DEBUG and INFO. WARN, ERROR and ASSERT pass this
        // check, and so does any other value.
        return (priority == 2 || priority == 3 || priority == 4) ? false : true;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (isLoggable(priority)) {
            if (message.length() < 4000) {
                // Priority 7 is Log.ASSERT. It skips logcat and goes to the shared logger, with
                // the tag set first when one is given.
                if (priority == 7) {
                    Logger2 logDispatcher = AppLogger.logger;
                    if (tag != null) {
                        logDispatcher.tag(tag);
                    }
                    logDispatcher.log(message);
                    return;
                }
                Log.println(priority, tag, message);
                return;
            }
            // Long messages are split at line breaks into chunks of at most 4000 characters.
            int length = message.length();
            int start = 0;
            while (start < length) {
                int newlineIndex = message.indexOf('\n', start);
                if (newlineIndex == -1) {
                    newlineIndex = length;
                }
                while (true) {
                    // Example: a 9000-character line starting at 0 gives the pieces 0–4000,
                    // 4000–8000 and 8000–9000. The newline itself is skipped because start becomes
                    // min + 1.
                    int min = Math.min(newlineIndex, start + 4000);
                    String substring = message.substring(start, min);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    if (priority == 7) {
                        if (tag != null) AppLogger.logger.tag(tag); AppLogger.logger.log(substring);
                    } else {
                        Log.println(priority, tag, substring);
                    }
                    if (min < newlineIndex) {
                        start = min;
                    } else {
                        start = min + 1;
                        break;
                    }
                }
            }
        }
    }
}
