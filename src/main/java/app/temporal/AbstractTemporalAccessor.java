/*
 * Joins TemporalAccessorBase's query, range and get defaults with the Temporal interface.
 */
package app.temporal;

import org.threeten.bp.temporal.Temporal;

public abstract class AbstractTemporalAccessor extends TemporalAccessorBase implements Temporal {
}
