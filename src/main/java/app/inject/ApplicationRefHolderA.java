/*
 * Holds one ViewModelFactory2, fixed at construction, under the name singletonComponent.
 */
package app.inject;

public final class ApplicationRefHolderA {
   public final ViewModelFactory2 singletonComponent;

   public ApplicationRefHolderA(ViewModelFactory2 singletonComponent) {
      this.singletonComponent = singletonComponent;
   }
}
