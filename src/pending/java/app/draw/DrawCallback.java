package app.draw;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;

public final class DrawCallback implements c2.a_2 {
   public Function1 drawLambda;

   public DrawCallback(Function1 drawLambda) {
      this.drawLambda = drawLambda;
   }

   /**
    * Corruption is passed to the same lambda used for drawing. The no-arg constructor leaves
    * drawLambda null, so it must be set before either use.
    */
   @Override
   public Object e(CorruptionException ex) {
      return this.drawLambda.invoke(ex);
   }

   public DrawCallback() {}
}
