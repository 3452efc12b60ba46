/*
 * Immutable map holding one entry in a two-slot array, with key, value and entry views built over
 * that same array.
 */
package app.util4;

import collect.ImmutableMapBase;

public final class SingletonImmutableMap extends ImmutableMapBase {
   // The single key is stored at index 0 and its value at index 1.
   public final transient Object[] entries;

   public SingletonImmutableMap(Object[] entries) {
      super(1);
      this.entries = entries;
   }

   @Override
   public final KeysOrValuesView createValues() {
      // Passes 1 where the key view passes 0, matching the value's slot.
      return new KeysOrValuesView(1, 1, this.entries);
   }

   @Override
   public final Object get(Object key) {
      // A null key never matches and returns null without reading the array.
      if (key != null) {
         Object[] array = this.entries;
         Object storedKey = array[0];
         // getClass() is called for its null check: a null stored key or value throws
         // NullPointerException.
         storedKey.getClass();
         if (storedKey.equals(key)) {
            Object value = array[1];
            value.getClass();
            return value;
         }
      }

      return null;
   }

   @Override
   public final CrashReporter createEntrySet() {
      return new CrashReporter(this, this.entries, 1);
   }

   @Override
   public final MapKeySet createKeySet() {
      return new MapKeySet(this, new KeysOrValuesView(0, 1, this.entries));
   }

   @Override
   public final int size() {
      return 1;
   }
}
