/*
 * Density conversion scope whose density comes from its DrawEnvironment: the default fixed one, or
 * a DrawModifierNode once that node's constructor installs itself. Conversions divide or multiply
 * by that density or delegate to DensityConversions, and recordDraw keeps the latest draw block
 * for the node to run.
 */
package app.draw;

import app.units.DensityConversions;

import kotlin.jvm.functions.Function1;

public final class DrawDensityScope implements m1.b_2 {
   public DrawEnvironment environment = DefaultDrawEnvironment.INSTANCE;
   public DrawCallback callback;

   @Override
   public final long D(float value) {
      return packUnit(J(value));
   }

   /**
    * With density 2, I(10) gives 5 and J(10.5f) gives 5.25, while S(10) gives 20.
    */
   @Override
   public final float I(int value) {
      return value / getDensity();
   }

   @Override
   public final float J(float value) {
      return value / getDensity();
   }

   @Override
   public final float S(float value) {
      return getDensity() * value;
   }

   @Override
   public final int a0(float value) {
      return DensityConversions.roundToPixels(value, this);
   }

   public final long packUnit(float value) {
      return DensityConversions.toPackedUnit(value, this);
   }

   @Override
   public final long e0(long value) {
      return DensityConversions.expandPacked(value, this);
   }

   @Override
   public final float h0(long value) {
      return DensityConversions.packedToPixels(value, this);
   }

   @Override
   public final long p(long value) {
      return DensityConversions.shrinkPacked(value, this);
   }

   @Override
   public final float v(long value) {
      return DensityConversions.packedToValue(value, this);
   }

   @Override
   public final int X(long value) {
      throw null;
   }

   @Override
   public final float getDensity() {
      return environment.getDensity().getDensity();
   }

   @Override
   public final float O() {
      return environment.getDensity().O();
   }

   /**
    * Replaces any earlier callback; DrawModifierNode clears callback before rebuilding and fails
    * if this was never called.
    */
   public final DrawCallback recordDraw(Function1 block) {
      DrawCallback result = new DrawCallback();
      result.drawLambda = block;
      this.callback = result;
      return result;
   }
}
