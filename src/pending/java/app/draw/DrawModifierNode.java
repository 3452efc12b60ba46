/*
 * Draw node that builds its draw block lazily. The first draw after attach, detach or
 * resetAndInvalidate records a callback through the shared DrawDensityScope under read
 * observation, and later draws replay that callback. The node also serves as the scope's
 * environment, reporting size, density and layout direction from its coordinator.
 */
package app.draw;

import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.ui.scroll.DrawObserverAction;

import kotlin.jvm.functions.Function1;

import ui.alignment.LazyProviders;
import ui.node.DelegationUtils;
import ui.node.NodeLifecycle;

public final class DrawModifierNode extends LazyProviders implements DrawModifier, NodeLifecycle, DrawEnvironment {
   public boolean drawn;
   public final DrawDensityScope scope;
   public Function1 onDraw;
   public DrawModifierNode(DrawDensityScope scope, Function1 onDraw) {
      super();
      this.scope = scope;
      this.onDraw = onDraw;
      // From here on, the scope's conversions use this node's coordinator density instead of the
      // default one.
      this.scope.environment = this;
   }

   @Override
   public final void onAttach() {
      resetAndInvalidate();
   }

   @Override
   public final void onDetach() {
      resetAndInvalidate();
   }

   @Override
   public final void draw(G0.e_2 contentDrawScope) {
      if (!this.drawn) {
         scope.callback = null;
         // DelegationUtils observes the reads made while the block is built; the action must leave
         // a callback in the scope, as recordDraw does, or the check below throws.
         DelegationUtils.observeReads(this, new DrawObserverAction(9, this, scope));
         if (scope.callback == null) {
            String message = "DrawResult not defined, did you forget to call onDraw?";
            throw new IllegalStateException(message.toString());
         }
         this.drawn = true;
      }
      DrawCallback callback = this.scope.callback;
      ConversationScreensKt.ensureNotNull(callback);
      callback.drawLambda.invoke(contentDrawScope);
   }

   @Override
   public final long getSize() {
      return ComposeUtils.repackLong(DelegationUtils.findCoordinator(this, 128).measuredSize);
   }

   @Override
   public final m1.b_2 getDensity() {
      return DelegationUtils.coordinatorOf(this).density;
   }

   @Override
   public final m1.l_2 getLayoutDirection() {
      return DelegationUtils.coordinatorOf(this).layoutDirection;
   }

   public final void resetAndInvalidate() {
      this.drawn = false;
      this.scope.callback = null;
      DelegationUtils.invalidateDraw(this);
   }
}
