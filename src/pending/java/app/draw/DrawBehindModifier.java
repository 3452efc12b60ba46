package app.draw;

import kotlin.jvm.functions.Function1;

import ui.alignment.LazyProviders;
import ui.node.DrawingNode;

public final class DrawBehindModifier extends LazyProviders implements DrawingNode {
   public Function1 onDraw;
   @Override
   public final void onAttach() {

   }

   @Override
   public final void draw(G0.e_2 drawScope) {
      // Only onDraw runs here. Unlike DrawContentModifier, nothing is called on drawScope
      // afterwards.
      onDraw.invoke(drawScope);
   }
}
