/*
 * Writes each line to a target set at construction. The target is a PrintStream when kind is 0 and
 * a PrintWriter for any other kind.
 */
package output;

import app.util4.LineWriterBase;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSink extends LineWriterBase {

    public final int kind;
    /**
     * A target of the wrong stream type for its kind fails with ClassCastException only when
     * printLine runs, not at construction.
     */
    public final Object target;

    public PrintSink(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void printLine(String line) {
        int kind = this.kind;
        Object target = this.target;
        // kind 0 writes to a PrintStream, any other kind to a PrintWriter
        switch (kind) {
            case 0:
                ((PrintStream) target).println((Object) line);
                return;
            default:
                ((PrintWriter) target).println((Object) line);
                return;
        }
    }
}
