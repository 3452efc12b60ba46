/*
 * On dialog dismissal, detaches a lifecycle observer and then runs an optional callback. Either
 * constructor argument may be null, and its step is then skipped.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ObserverRemovingDismissListener implements DialogInterface.OnDismissListener {
   /**
    * component1 must be a Lifecycle and component2 a LifecycleObserver, or the casts throw
    * ClassCastException on dismiss.
    */
   public final Pair observer;
   public final Function0 onDismissCallback;

   public ObserverRemovingDismissListener(Pair observer, Function0 onDismissCallback) {
      this.observer = observer;
      this.onDismissCallback = onDismissCallback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Pair pair = this.observer;
      if (pair != null) {
         Timber.Forest logger = Timber.Forest;
         // Timber's tag applies only to the next log call.
         logger.tag("showAlertDialog");
         logger.d("Remove observer");
         ((Lifecycle) pair.component1()).removeObserver((LifecycleObserver) pair.component2());
      }

      Function0 callback = this.onDismissCallback;
      if (callback != null) {
         callback.invoke();
      }

   }
}
