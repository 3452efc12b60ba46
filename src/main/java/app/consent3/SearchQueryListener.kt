package app.consent3

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * Turns search box input into SearchConsentEvent emissions on the shared view model. Only a submit
 * or a cleared box emits, so typing alone never starts a search.
 */
class SearchQueryListener(private val fragment: ConsentTabsFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        // Handle the scenario where the user clears the text.
        if (newText.isNullOrEmpty()) {
            // Clearing the box emits an empty id. ConsentSearchViewModel shows nothing for an
            // empty id while online, and the idle view while offline.
            fragment.lifecycleScope.launch {
                fragment.viewModel.events.emit(
                    SearchConsentEvent(
                        "",
                        fragment.binding.tabLayout.selectedTabPosition == ConsentTabsFragment.DEFAULT_TAB_INDEX
                    )
                )
            }
        }
        // Return true to indicate the query was handled.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Ensure the query is not null before proceeding.
        query?.let {
            // The query goes out unchanged, with no trimming, so surrounding spaces reach the
            // repository.
            fragment.lifecycleScope.launch {
                fragment.viewModel.events.emit(
                    SearchConsentEvent(
                        query,
                        fragment.binding.tabLayout.selectedTabPosition == ConsentTabsFragment.DEFAULT_TAB_INDEX
                    )
                )
            }
            // Hide the keyboard after submitting the query.
            fragment.hideKeyboard()
        }
        // Return true to indicate the query was handled.
        return true
    }
}
