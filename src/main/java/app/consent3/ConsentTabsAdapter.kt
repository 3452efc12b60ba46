/*
 * Supplies the two consent list tabs to a ViewPager2. It creates one ConsentListFragment per
 * position, with an isCreatedByMe flag that is true only for position 0.
 */
package app.consent3

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/* Creates the list fragment for a tab position. */
class ConsentTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        ConsentListFragment().apply {
            // Read back under the same key in ConsentListFragment.onCreateView.
            arguments = bundleOf(
                "isCreatedByMe" to (position == ConsentListFragment.CREATED_BY_ME_TAB)
            )
        }

}
