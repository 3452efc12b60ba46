/*
 * Handles taps on the workspace details screen, choosing its branch from the action code it was
 * built with. Code 0 passes the email verification argument from navigation to the view model as a
 * next step. Any other code logs the skip and closes the activity as cancelled.
 */
package app.welcome.workspace

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment

class WorkspaceClickListener  (  private val fragment : WorkspaceDetailsFragment,  private val action: Int ) : View.OnClickListener{
    override fun onClick(v: View?) {


       // Only 0 is a distinct case, so every other value, including negatives, takes the skip
       // path.
       when(action){
           0 -> {
               // The arguments are read lazily from the fragment's navigation arguments when the
               // tap happens.
               val args by fragment.navArgs<WorkspaceDetailsFragmentArgs>()
               fragment .viewModel.handleEvent(NextSelected(args.emailVerification, true))
           }
           else -> {
               // The skip is logged before the activity finishes.
               fragment .analytics.logEvent(
                   AnalyticsEvent.SKIP_WORKSPACE,
                   bundleOf(AnalyticsParam.FLOW.id to "signing_up"))
               fragment .requireActivity().apply {
                   setResult(Activity.RESULT_CANCELED)
                   finish()
               } }

       }
     }
}
