/*
 * Holds the warning screen's view and the warning being shown; both start null and must be
 * assigned before the click listener reads them, or it throws.
 */
package app.versionwarning;

import app.data.AppVersionWarning;

public final class AppVersionWarningPresenter {
   public AppVersionWarningContract view;
   public AppVersionWarning appVersionWarning;

   public AppVersionWarningPresenter() {
   }
}
