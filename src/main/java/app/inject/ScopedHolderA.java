/*
 * Keeps one ServiceProvider reference, assigned by the constructor and final.
 */
package app.inject;

public final class ScopedHolderA {
   public final ServiceProvider scopedComponent;

   public ScopedHolderA(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }
}
