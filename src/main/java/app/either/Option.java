package app.either;

import kotlin.jvm.functions.Function1;

/**
 * A value that is either present (Some) or absent (None.INSTANCE).
 */
public abstract class Option<A> {

   /**
    * The text both subclasses use for toString: "None", or "Some(value)".
    */
   public final String describe() {
      if (this instanceof Some) {
         return "Some(" + ((Some) this).value + ")";
      }
      return "None";
   }

   /**
    * Some maps its value through f; None stays None and f is not called.
    */
   public final <B> Option<B> map(Function1<? super A, ? extends B> f) {
      if (this instanceof Some) {
         return new Some(f.invoke((A) ((Some) this).value));
      }
      return None.INSTANCE;
   }

   /**
    * The value of a Some, or null for None.
    */
   public final A orNull() {
      if (this instanceof Some) {
         return (A) ((Some) this).value;
      }
      return null;
   }

   public final A getOrNull() {
      return this.orNull();
   }
}
