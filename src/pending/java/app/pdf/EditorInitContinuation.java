/*
 * Continuation for the suspending initDocument call. j saves the result, sets bit 31 of label and
 * calls initDocument again with itself as the continuation.
 */
package app.pdf;

public final class EditorInitContinuation extends ub.c_2
{
  public AnalyticsProvider pendingOwner;
  public Object savedResult;
  public int label;
  public final AnalyticsProvider owner;

  public EditorInitContinuation( AnalyticsProvider owner, sb.e_2 completion )
  {
    super( completion );
    this.owner = owner;
  }

  @Override
  public Object j( Object result )
  {
    savedResult = result;
    label |= Integer.MIN_VALUE;
    Object result1 = owner.initDocument( null, this );
    // The suspended marker is passed back as is; any other result is wrapped in a new ob.f_2.
    return result1 == tb.a_2.COROUTINE_SUSPENDED ? result1 : new ob.f_2( result1 );
  }
}
