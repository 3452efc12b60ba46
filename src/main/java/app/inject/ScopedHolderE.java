/*
 * Carries one ServiceProvider reference, set once by the constructor.
 */
package app.inject;

public final class ScopedHolderE {
   public final ServiceProvider scopedComponent;

   public ScopedHolderE(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }
}
