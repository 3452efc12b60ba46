/*
 * Static readers that each cast the given Composer to ComposerImpl and return what it consumes for
 * one composition local, cast to AppColors, ListItemTheme or AppDimensions.
 */
package app.util4;

import app.concurrency.Composer;
import app.concurrency.CompositionLocal;
import app.concurrency.ComposerImpl;
import app.sync.ListItemTheme;
import theme.AppColors;
import theme.AppDimensions;
import theme.AppLocals;
import theme.AppTextStyles;
import theme.AppThemeDefaults;

public abstract class OptionReaders {
   public static AppColors getLoggingOptions(Composer composer) {
      CompositionLocal local = AppThemeDefaults.localAppColors;
      // A Composer that is not a ComposerImpl makes this cast throw ClassCastException.
      ComposerImpl composerImpl = (ComposerImpl)composer;
      return (AppColors)composerImpl.consume(local);
   }

   public static ListItemTheme getTimeSource(Composer composer) {
      CompositionLocal local = AppTextStyles.localTypography;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // A consumed value of another type throws ClassCastException at this cast.
      return (ListItemTheme)composerImpl.consume(local);
   }

   public static AppDimensions getRetryPolicy(Composer composer) {
      CompositionLocal local = AppLocals.defaultLocalColors;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      return (AppDimensions)composerImpl.consume(local);
   }
}
