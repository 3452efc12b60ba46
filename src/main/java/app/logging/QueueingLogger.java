/*
 * Implements Logger by turning every call into a LogEntry appended to a queue; no formatting or
 * output happens here. Each entry captures the logger's current formatter and an argument array
 * built by the calling overload. Several overloads pass null or drop their String argument, so
 * that text is never recorded: info, debug and trace with a single String, error(Throwable) and
 * warn(Exception) enqueue null, and the two-argument info, warn and debug overloads keep only the
 * object.
 */
package app.logging;

import app.loghelpers.LogFormatter;

import app.log.Logger;

import java.util.Queue;

public final class QueueingLogger implements Logger {
    public String tag;
    public LogFormatter formatter;
    public Queue<LogEntry> queue;

    // Records a log call with its arguments into the queue.
    public final void enqueue(Object[] args) {
        LogEntry entry = new LogEntry();
        System.currentTimeMillis();
        // The formatter is copied at enqueue time, so later changes to this.formatter leave
        // already queued entries unchanged.
        entry.formatter = this.formatter;
        entry.args = args;
        Thread.currentThread().getName();
        // The queue must be assigned before any logging call; while it is null this line throws
        // NullPointerException.
        this.queue.add(entry);
    }

    @Override
    public final String getName() {
        return this.tag;
    }

    @Override
    public final void info(String message) {
        // The message is not recorded; the entry's args stay null.
        enqueue(null);
    }

    @Override
    public final void trace(Object any) {
        enqueue(new Object[]{any});
    }

    @Override
    public final void info(Object any, String str) {
        enqueue(new Object[]{any});
    }

    @Override
    public final void warn(Object any, String str) {
        enqueue(new Object[]{any});
    }

    @Override
    public final void warn(String message) {
        enqueue(new Object[]{message});
    }

    @Override
    public final void error(Object... args) {
        enqueue(args);
    }

    @Override
    public final void debug(Object... args) {
        enqueue(args);
    }

    @Override
    public final void debug(String message) {
        enqueue(null);
    }

    @Override
    public final void trace(String message) {
        enqueue(null);
    }

    @Override
    public final void error(Throwable throwable) {
        enqueue(null);
    }

    @Override
    public final void warn(Exception exception) {
        enqueue(null);
    }

    @Override
    public final void error(String message, Exception exception) {
        enqueue(new Object[]{message, exception});
    }

    @Override
    public final void trace(String message, Object p1, Object p2) {
        // Only the two parameters are kept; the message string is dropped.
        enqueue(new Object[]{p1, p2});
    }

    @Override
    public final void debug(Integer num, Object argument) {
        enqueue(new Object[]{num, argument});
    }

    @Override
    public final void debug(Object any, String str) {
        enqueue(new Object[]{any});
    }
}
