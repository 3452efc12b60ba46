package app.events;

import java.util.logging.Level;

/**
 * Logger used by the event dispatcher.
 */
public interface EventLogger {

    void log(Level level, String message);

    /**
     * Variant carrying a cause. QueueDrainer uses it to report interruption.
     */
    void log(Level level, String message, Throwable throwable);

}
