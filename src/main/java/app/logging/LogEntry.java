/*
 * Plain mutable holder pairing a formatter with one log call's argument array.
 */
package app.logging;

import app.loghelpers.LogFormatter;

public final class LogEntry {
    public Object[] args;
    public LogFormatter formatter;
}
