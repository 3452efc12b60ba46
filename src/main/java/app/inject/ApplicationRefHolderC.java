/*
 * Keeps one final ViewModelFactory2 reference, given to the constructor and never reassigned.
 */
package app.inject;

public final class ApplicationRefHolderC {
   public final ViewModelFactory2 singletonComponent;

   public ApplicationRefHolderC(ViewModelFactory2 singletonComponent) {
      this.singletonComponent = singletonComponent;
   }
}
