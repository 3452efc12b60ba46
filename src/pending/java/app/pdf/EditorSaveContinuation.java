/*
 * Continuation for the suspending saveDocument call. j saves the result, sets bit 31 of label and
 * re-enters saveDocument.
 */
package app.pdf;

public final class EditorSaveContinuation extends ub.c_2
{
  public AnalyticsProvider pendingOwner;
  public Object savedResult;
  public int label;
  public final AnalyticsProvider owner;

  public EditorSaveContinuation( AnalyticsProvider owner, sb.e_2 completion )
  {
    super( completion );
    this.owner = owner;
  }

  @Override
  public Object j( Object result )
  {
    savedResult = result;
    label |= Integer.MIN_VALUE;
    // Unlike init and load, this returns saveDocument's result directly, without wrapping it.
    return owner.saveDocument( null, null, this );
  }
}
