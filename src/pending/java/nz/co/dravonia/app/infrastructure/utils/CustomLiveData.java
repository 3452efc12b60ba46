package nz.co.dravonia.app.infrastructure.utils;

import androidx.lifecycle.LiveData;

// LiveData that exposes d() and k(Object) and rejects i(Object).
public final class CustomLiveData extends LiveData {
   public CustomLiveData(Object value) {
      super(value);
   }

   @Override
   public final Object d() {
      return super.d();
   }

   @Override
   public final void k(Object value) {
      super.k(value);
   }

   /**
    * throw null raises a NullPointerException, so every call to i fails.
    */
   @Override
   public final void i(Object value) {
      throw null;
   }
}
