/*
 * Wraps a single ViewModelFactory2 reference, set once by the constructor and final.
 */
package app.inject;

public final class ApplicationRefHolderB {
   public final ViewModelFactory2 singletonComponent;

   public ApplicationRefHolderB(ViewModelFactory2 singletonComponent) {
      this.singletonComponent = singletonComponent;
   }
}
