/*
 * Stores a single ServiceProvider given at construction; the field is final.
 */
package app.inject;

public final class ScopedHolderD {
   public final ServiceProvider scopedComponent;

   public ScopedHolderD(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }
}
