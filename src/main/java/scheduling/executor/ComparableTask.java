/*
 * Abstract raw Comparable base; concrete subclasses must implement compareTo themselves.
 */
package scheduling.executor;

public abstract class ComparableTask implements Comparable
{
}
