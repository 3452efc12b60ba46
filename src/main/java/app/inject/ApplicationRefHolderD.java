/*
 * Stores a single ViewModelFactory2, assigned in the constructor and never changed afterwards.
 */
package app.inject;

public final class ApplicationRefHolderD {
   public final ViewModelFactory2 singletonComponent;

   public ApplicationRefHolderD(ViewModelFactory2 singletonComponent) {
      this.singletonComponent = singletonComponent;
   }
}
