/*
 * Logs any uncaught exception at error level through Timber, then passes it on to the handler it
 * wrapped; with a null default handler only the log happens.
 */
package app.inject;

import nz.co.dravonia.app.CoreApplication;

import timber.log.Timber;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashReportingHandler(Thread.UncaughtExceptionHandler defaultHandler) {
      this.defaultHandler = defaultHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      int count = CoreApplication.defaultCount;
      Timber.Forest.e(throwable);
      Thread.UncaughtExceptionHandler handler = this.defaultHandler;
      if (handler != null) {
         handler.uncaughtException(thread, throwable);
      }
   }
}
