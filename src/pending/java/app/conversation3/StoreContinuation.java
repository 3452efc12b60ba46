/*
 * Suspension state for CoroutineLambda.b. Resuming stores the value, sets the sign bit of
 * labelState and calls b again with this object and a null first argument.
 */
package app.conversation3;

import app.coroutines.CoroutineLambda;

public final class StoreContinuation extends ub.c_2 {

  public final CoroutineLambda store;

  public Object result;

  public int labelState;

  public StoreContinuation(CoroutineLambda coroutine, sb.e_2 continuation) {
    super(continuation);
    this.store = coroutine;
  }

  @Override
  public final Object j(Object obj) {
    this.result = obj;
    this.labelState |= Integer.MIN_VALUE;
    return this.store.b(null, this);
  }
}
