/*
 * Holds one lambda: DrawDensityScope.recordDraw stores a draw block here, and as a DataStore
 * CorruptionHandler it passes the exception to that lambda and returns the lambda's result.
 */
package app.draw;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class DrawCallback implements CorruptionHandler {
   public Function1 drawLambda;

   public DrawCallback(Function1 drawLambda) {
      this.drawLambda = drawLambda;
   }

   @Override
   public Object handleCorruption(CorruptionException ex, Continuation continuation) {
      return this.drawLambda.invoke(ex);
   }

   public DrawCallback() {}
}
