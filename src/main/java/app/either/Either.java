/*
 * Either is a sealed two-case value: Left and Right each carry one value, and every method here
 * tells them apart with instanceof checks. Any other subclass makes them throw
 * NoWhenBranchMatchedException. consume and toOption act on the Right value: a Left is ignored or
 * becomes None.INSTANCE. describe builds the text that both subclasses return from toString.
 */
package app.either;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import app.media.MediaComponents;

import app.repository2.SettingsApplyLambda;

public abstract sealed class Either permits Left, Right {
   public static final MediaComponents NONE = new MediaComponents(0);

   /**
    * Runs callback only for a Right; a Left returns without calling it.
    */
   public final void consume(SettingsApplyLambda callback) {
      if (this instanceof Right) {
         callback.invoke(((Right)this).value);
      } else if (!(this instanceof Left)) {
         throw new NoWhenBranchMatchedException();
      }

   }

   public final Either map(Function1 function) {
      Either mapped;
      if (this instanceof Right) {
         mapped = new Right(((Right)this).value);
      } else {
         if (!(this instanceof Left)) {
            throw new NoWhenBranchMatchedException();
         }

         mapped = new Left(function.invoke(((Left)this).value));
      }

      return mapped;
   }

   public final String describe() {
      String description;
      if (this instanceof Right) {
         // Example: a Right holding 5 gives "Right(5)", and a null value gives "Right(null)"
         // through string concatenation.
         description = "Right(" + ((Right)this).value + ")";
      } else {
         if (!(this instanceof Left)) {
            throw new NoWhenBranchMatchedException();
         }

         description = "Left(" + ((Left)this).value + ")";
      }

      return description;
   }

   public final Option toOption() {
      Option option;
      if (this instanceof Right) {
         // The Some wraps the same value, so a Right holding null yields Some(null), not None.
         option = new Some(((Right)this).value);
      } else {
         if (!(this instanceof Left)) {
            throw new NoWhenBranchMatchedException();
         }

         option = None.INSTANCE;
      }

      return option;
   }

   /**
    * The value of a Right, or null for a Left.
    */
   public final Object getOrNull() {
      return this instanceof Right ? ((Right)this).value : null;
   }

   /**
    * Calls action with the value of a Left; a Right is passed over. Returns this either way.
    */
   public final Either onLeft(Function1 action) {
      if (this instanceof Left) {
         action.invoke(((Left)this).value);
      }
      return this;
   }
}
