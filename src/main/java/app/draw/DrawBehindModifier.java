/*
 * Modifier node whose draw hands the ContentDrawScope to onDraw and does nothing else, so the
 * layout's own content appears only if onDraw calls drawContent.
 */
package app.draw;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class DrawBehindModifier extends Modifier.Node implements DrawModifierNode {
   public Function1 onDraw;
   @Override
   public final void onAttach() {

   }

   @Override
   public final void draw(ContentDrawScope drawScope) {
      onDraw.invoke(drawScope);
   }
}
