package app.ui.list

import androidx.compose.ui.platform.t1_2
import app.util4.FlowUtils

/** Collects the presenter's state flow into this object. */
suspend fun FragmentClickLambda.collectStateLambda(
) {
    // Null states are dropped, so the collector only receives non-null values.
    FlowUtils.filterNotNull(presenter.stateFlow).collect(t1_2(3, this));
}
