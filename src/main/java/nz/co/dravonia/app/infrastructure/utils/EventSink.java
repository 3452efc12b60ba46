/*
 * Interface that declares no members and adds no behaviour of its own.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface EventSink {
}
