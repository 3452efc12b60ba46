/*
 * Pairs a Float value, held as Object, with an o_2 in the easing field.
 */
package app.ui.animation;

import T.o_2;

public final class ValueWithEasing {
   public final Object value;
   public final o_2 easing;

   public ValueWithEasing(Float value, o_2 easing) {
      this.value = value;
      this.easing = easing;
   }
}
