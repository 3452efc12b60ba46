/*
 * Listens to app bar offset changes and writes whether the bar is fully expanded into a shared
 * BooleanRef. It also enables the fragment's primary button only while the list's first item is
 * fully visible.
 */
package app.workspace.profile

import com.google.android.material.appbar.AppBarLayout
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment

class AppBarOffsetListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val appBarLayoutExpanded: Ref.BooleanRef,
    private val fragment: WorkspaceProfileFragment,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val tappedPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val scrollPercentage =
            abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        // For a 200 px range at offset -50 this is 0.75, so only offset 0 counts as expanded; a
        // zero range yields NaN, which reads as collapsed.
        val appBarCollapsing = 1 - scrollPercentage

        val isExpanded = appBarCollapsing >= 1
        appBarLayoutExpanded.element = isExpanded

        with(fragment.binding) {
            // The button is enabled only when the first item is fully visible and the bar is fully
            // expanded.
            primaryButton.isEnabled = tappedPosition == 0 && isExpanded
        }
    }
}
