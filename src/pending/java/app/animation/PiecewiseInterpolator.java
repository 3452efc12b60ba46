/*
 * Maps an animation fraction onto a curve given as evenly spaced samples, where values[i] sits at
 * input i*step and step is 1/(values.length - 1). getInterpolation finds the segment holding the
 * input and gets the position within it from InteropUtils.solveLinear. It then passes the
 * segment's two samples and that fraction to m3_2.b.
 */
package app.animation;

import android.view.animation.Interpolator;

import com.google.android.gms.internal.measurement.m3_2;

import app.helpers.InteropUtils;

public abstract class PiecewiseInterpolator implements Interpolator {
   public final int type;
   public final float[] values;
   public final float step;

   public PiecewiseInterpolator(int type, float[] values) {
      this.type = type;
      switch(type) {
         default:
            this.values = values;
            // Needs at least two values: with one, step becomes infinite and getInterpolation
            // would index values[-1].
            this.step = 1.0F / (float)(values.length - 1);
            break;
         case 1:
            this.values = values;
            this.step = 1.0F / (float)(values.length - 1);
      }

   }

   @Override
   public final float getInterpolation(float input) {
      float result;
      switch(this.type) {
         case 0:
            // Inputs at or past either end return exactly 1 or 0, not the first or last sample.
            if (input >= 1.0F) {
               result = 1.0F;
            } else if (input <= 0.0F) {
               result = 0.0F;
            } else {
               // Example with five values (step 0.25) and input 0.6: index is min(2, 3) = 2 and
               // the fraction is (0.6 - 2*0.25)/0.25 = 0.4. The min keeps index + 1 inside the
               // array.
               int index = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
               float fraction = InteropUtils.solveLinear((float)index, this.step, input, this.step);
               float start = this.values[index];
               result = m3_2.b(this.values[index + 1], start, fraction, start);
            }
            break;
         default:
            if (input >= 1.0F) {
               result = 1.0F;
            } else if (input <= 0.0F) {
               result = 0.0F;
            } else {
               int index = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
               float fraction = InteropUtils.solveLinear((float)index, this.step, input, this.step);
               float start = this.values[index];
               result = m3_2.b(this.values[index + 1], start, fraction, start);
            }
      }

      return result;
   }
}
