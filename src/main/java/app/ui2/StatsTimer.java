/*
 * Measures elapsed microseconds between start2 and close, keeping a running count, minimum and
 * maximum of the recorded values. Each record call opens a fresh window when a second or more has
 * passed since the previous record, and again after every 500th sample; reset also clears
 * startTime.
 */
package app.ui2;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StatsTimer implements Closeable {
    public static final HashMap registry = new HashMap<>();

    public int count;
    public long startTime;
    public long lastTime;

    public long minValue = Integer.MAX_VALUE;
    public long maxValue = Integer.MIN_VALUE;

    public StatsTimer(String tag) {

    }

    public void start2() {
        // Microseconds from the boot clock, the same clock that record and recordSince read.
        startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public void record(long value) {
        long now = SystemClock.elapsedRealtimeNanos() / 1000;
        // A lastTime of 0 means nothing has been recorded yet; otherwise a gap of at least one
        // second clears the stats before this sample is counted.
        if (lastTime != 0 && now - lastTime >= TimeUnit.SECONDS.toMicros(1)) {
            reset();
        }

        lastTime = now;
        count++;
        minValue = Math.min(minValue, value);
        maxValue = Math.max(maxValue, value);

        // When the 500th sample of a window arrives, the stats are cleared, so count stays between
        // 0 and 499 after each call.
        if (count % 500 == 0) {
            reset();
        }
    }

    public void recordSince(long t) {
        record(SystemClock.elapsedRealtimeNanos()/1000 - t);
    }

    @Override
    public void close() {
        // A zero startTime means start2 has not run since construction or since the last reset.
        if (startTime == 0) throw new IllegalStateException("Did you forget to call start()?");
        recordSince(startTime);
    }

    private void reset() {
        count = 0;
        // Because startTime is cleared here, a close after a reset throws until start2 runs again.
        startTime = 0;
        minValue = Integer.MAX_VALUE;
        maxValue = Integer.MIN_VALUE;
    }
}
