/*
 * Draw modifier node that paints onDraw first and the layout's content on top; onDraw must be
 * assigned before the first draw, or the invoke throws NullPointerException.
 */
package app.draw;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class DrawContentModifier extends Modifier.Node implements DrawModifierNode {
   public Function1 onDraw;
   @Override
   public final void onAttach() {

   }

   @Override
   public final void draw(ContentDrawScope drawScope) {
      // onDraw runs before the content is drawn.
      this.onDraw.invoke(drawScope);
      drawScope.drawContent();
   }
}
