/*
 * Returns a new RetainedLifecycleImpl on every get(); ActivityRetainedComponent wraps it in
 * DoubleCheck to share one instance.
 */
package app.inject;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class SimpleObjectProvider implements Provider {
   @Override
   public final Object get() {
      return new RetainedLifecycleImpl();
   }
}
