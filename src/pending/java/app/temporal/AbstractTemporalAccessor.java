package app.temporal;

import Rf.k_2;

/**
 * Joins the base accessor's defaults to k_2 and adds no members of its own.
 */
public abstract class AbstractTemporalAccessor extends TemporalAccessorBase implements k_2 {
}
