package nz.co.dravonia.app.infrastructure.utils;

import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import logging.AppLogger;
import logging.Logger;

public final class ObserverRemovingDismissListener implements DialogInterface.OnDismissListener {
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
         Logger logger = AppLogger.logger;
         logger.setTag("showAlertDialog");
         logger.log("Remove observer");
         ((Lifecycle) pair.component1()).removeObserver((LifecycleObserver) pair.component2());
      }

      Function0 callback = this.onDismissCallback;
      if (callback != null) {
         callback.invoke();
      }

   }
}
