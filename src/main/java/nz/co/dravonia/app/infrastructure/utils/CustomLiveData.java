package nz.co.dravonia.app.infrastructure.utils;

import androidx.lifecycle.LiveData;

// LiveData that exposes getValue() and setValue(Object) and rejects postValue(Object).
public final class CustomLiveData<T> extends LiveData<T> {
   public CustomLiveData(T value) {
      super(value);
   }

   @Override
   public final T getValue() {
      return super.getValue();
   }

   @Override
   public final void setValue(T value) {
      super.setValue(value);
   }

   /**
    * throw null raises a NullPointerException, so every call to postValue fails.
    */
   @Override
   public final void postValue(T value) {
      throw null;
   }
}
