/*
 * One listener class serves both buttons of the app version warning screen, told apart by the
 * action number given at construction. Each path reads the activity's presenter and the view it
 * holds, and calls throwUninitialized if either is unset. Action 0 opens the store listing, then
 * checks the stored warning and closes the screen only for a recommended update; every other
 * action just closes the screen.
 */
package app.versionwarning;

import app.ui.conversation.ConversationScreensKt;
import android.view.View;

import app.data.AppVersionWarning;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity;

public final class AppVersionWarningClickListener implements View.OnClickListener {
   public final int action;
   public final AppVersionWarningActivity activity;

   public AppVersionWarningClickListener(AppVersionWarningActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      AppVersionWarningActivity activity = this.activity;
      // Action 0 opens the update page; any other action closes the screen
      switch (this.action) {
         case 0: {
            int flag = AppVersionWarningActivity.FLAGS_NONE;
            AppVersionWarningPresenter presenter = activity.presenter;
            if (presenter == null) {
               // The throw null after this call only marks that the branch cannot continue.
               ConversationScreensKt.throwUninitialized("presenter");
               throw null;
            }
            AppVersionWarningContract view = presenter.view;
            if (view == null) {
               ConversationScreensKt.throwUninitialized("view");
               throw null;
            }
            // The view is cast back to the activity class, so the view stored in the presenter
            // must be an AppVersionWarningActivity or a ClassCastException is raised.
            AppUtils.openPlayStoreListing((AppVersionWarningActivity) view);
            AppVersionWarning warning = presenter.appVersionWarning;
            if (warning == null) {
               // This check runs after the store listing has been opened, so an unset warning
               // fails only once the listing is already launched.
               ConversationScreensKt.throwUninitialized("appVersionWarning");
               throw null;
            }
            // Only a recommended update closes the screen; a forced update keeps it, so the user
            // comes back to the warning until the app is updated.
            if (warning.isRecommendedUpdate()) {
               // The view is read from the presenter again rather than reusing the earlier local,
               // with the same unset check.
               AppVersionWarningContract currentView = presenter.view;
               if (currentView == null) {
                  ConversationScreensKt.throwUninitialized("view");
                  throw null;
               }
               ((AppVersionWarningActivity) currentView).finish();
            }
            return;
         }
         default: {
            int flag = AppVersionWarningActivity.FLAGS_NONE;
            AppVersionWarningPresenter presenter = activity.presenter;
            if (presenter == null) {
               ConversationScreensKt.throwUninitialized("presenter");
               throw null;
            }
            AppVersionWarningContract view = presenter.view;
            if (view == null) {
               ConversationScreensKt.throwUninitialized("view");
               throw null;
            }
            ((AppVersionWarningActivity) view).finish();
            return;
         }
      }
   }
}
