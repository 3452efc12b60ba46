/*
 * Set base class whose int kind decides which mutating calls work. Kind 4, the no-argument
 * default, makes add, addAll, clear, remove, removeAll and retainAll throw
 * UnsupportedOperationException. Other kinds fall back to AbstractSet, except removeAll, which
 * picks a strategy per kind, and retainAll, which is allowed for kinds 0 to 3 only.
 */
package app.util4;

import collections.CollectionsHelper;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import multiset.CountingCollection;
import sets.SetHelpers;
import setutils.SetUtils;

public abstract class ImmutableAbstractSet extends AbstractSet {
   // Selects the set's behaviour; 4 rejects every modification.
   public int kind;

   public ImmutableAbstractSet() {
      this(4);
   }

   public ImmutableAbstractSet(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final boolean add(Object element) {
      switch (kind) {
         case 4:
            throw new UnsupportedOperationException();
         default:
            return super.add(element);
      }
   }

   @Override
   public final boolean addAll(Collection collection) {
      switch (kind) {
         case 4:
            throw new UnsupportedOperationException();
         default:
            return super.addAll(collection);
      }
   }

   @Override
   public void clear() {
      switch (kind) {
         case 4:
            throw new UnsupportedOperationException();
         default:
            super.clear();
            return;
      }
   }

   @Override
   public boolean remove(Object element) {
      switch (kind) {
         case 4:
            throw new UnsupportedOperationException();
         default:
            return super.remove(element);
      }
   }

   @Override
   public boolean removeAll(Collection collection) {
      switch (kind) {
         case 0:
            return SetHelpers.removeAllImpl(this, collection);
         case 1:
            return CollectionsHelper.removeAll(this, collection);
         case 2:
            return SetUtils.removeAllImpl(this, collection);
         case 3: {
            Objects.requireNonNull(collection);
            // A counting collection is reduced to its distinct elements, so an element held three
            // times is checked once.
            if (collection instanceof CountingCollection) {
               collection = ((CountingCollection) collection).elementSet();
            }
            boolean isSet = collection instanceof Set;
            boolean modified = false;
            // Scan this set when the other side is a larger set, else remove each of its elements.
            if (isSet && collection.size() > size()) {
               // Example: this set has 3 elements and the argument is a 10-element set, so 3
               // contains checks run; a 10-element list instead triggers 10 remove calls.
               Iterator iterator = iterator();
               while (iterator.hasNext()) {
                  if (collection.contains(iterator.next())) {
                     iterator.remove();
                     modified = true;
                  }
               }
            } else {
               for (Object element : collection) {
                  // A repeated element returns false on its second removal, leaving modified
                  // unchanged.
                  modified |= remove(element);
               }
            }
            return modified;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean retainAll(Collection collection) {
      switch (kind) {
         case 0:
         case 1:
         case 2:
         case 3:
            Objects.requireNonNull(collection);
            // AbstractCollection's retainAll walks this set's iterator and removes each element
            // the argument lacks.
            return super.retainAll(collection);
         default:
            throw new UnsupportedOperationException();
      }
   }
}
