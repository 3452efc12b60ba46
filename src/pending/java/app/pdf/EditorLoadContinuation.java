package app.pdf;

public final class EditorLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public Object savedResult;
  public int label;
  public final AnalyticsProvider owner;

  public EditorLoadContinuation( AnalyticsProvider owner, kotlin.coroutines.Continuation completion )
  {
    super( completion );
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend( Object result )
  {
    savedResult = result;
    // Sets the sign bit of label before loadDocument is re-entered with this continuation.
    label |= Integer.MIN_VALUE;
    Object result1 = owner.loadDocument( null, this );
    // A suspended marker passes through; any other result is wrapped.
    return result1 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(result1);
  }
}
