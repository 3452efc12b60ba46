package app.loghelpers;

/**
 * The logger a queued log call belongs to; it formats the call's arguments when the queue is
 * replayed. Queued entries only keep a reference to it.
 */
public interface LogFormatter {
}
