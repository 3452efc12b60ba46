/*
 * Holds a single ServiceProvider, set at construction and never reassigned.
 */
package app.inject;

public final class ScopedHolderB {
   public final ServiceProvider scopedComponent;

   public ScopedHolderB(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }
}
