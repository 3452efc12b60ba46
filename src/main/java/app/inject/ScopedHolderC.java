/*
 * Wraps one final ServiceProvider reference supplied to the constructor.
 */
package app.inject;

public final class ScopedHolderC {
   public final ServiceProvider scopedComponent;

   public ScopedHolderC(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }
}
