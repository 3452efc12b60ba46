package app.inject;

/**
 * Each get() creates a new instance; the provider itself holds no state.
 */
public final class SimpleObjectProvider implements na.c_2 {
   @Override
   public final Object get() {
      return new ka.i_2();
   }
}
