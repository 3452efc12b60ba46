/*
 * Holds the add-workspace screen state, which starts as AddWorkspaceState(false, false), and logs
 * a page view as soon as it is built. The event handlers read its analytics holder and cast it to
 * AnalyticsTracker to log button clicks.
 */
package workspace.onboarding

import app.analytics.AnalyticsTracker
import app.ui.viewmodel.BaseViewModel
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

class AddWorkspaceViewModel(
    val analytics: FlagHolder,
    dispatcher: CoroutineDispatcher,
) : BaseViewModel(
    AddWorkspaceState(false, false),
    dispatcher,
) {
    /**
     * The dispatcher passed in is kept here, typed as CoroutineDispatcher, for getDispatcher() to
     * return.
     */
    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Runs once per instance, so each new view model logs exactly one page view.
     */
    init {
        (analytics as AnalyticsTracker).logEvent(
            AnalyticsEvent.PAGE_VIEW,
            bundleOf(
                AnalyticsParam.FLOW.getId() to "add_a_workspace",
                AnalyticsParam.PAGE_NAME.getId() to "add_a_workspace",
            ),
        )
    }

    override fun getDispatcher(): CoroutineDispatcher = dispatcher
}
