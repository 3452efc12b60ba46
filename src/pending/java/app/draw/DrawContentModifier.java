package app.draw;

import kotlin.jvm.functions.Function1;

import ui.alignment.LazyProviders;
import ui.node.DrawingNode;

public final class DrawContentModifier extends LazyProviders implements DrawingNode {
   public Function1 onDraw;
   @Override
   public final void onAttach() {

   }

   @Override
   public final void draw(G0.e_2 drawScope) {
      // onDraw runs before a(). The cast throws ClassCastException if drawScope is not a T0.L_2.
      this.onDraw.invoke(drawScope);
      ((T0.L_2) drawScope).a();
   }
}
