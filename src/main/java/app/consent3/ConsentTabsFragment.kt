/*
 * Hosts the two consent list tabs under a toolbar with a search field. onCreateView makes the
 * toolbar the activity's action bar, sets up the pager with ConsentTabsAdapter and gives the tabs
 * their titles. onCreateOptionsMenu adds the search view, whose SearchQueryListener emits events
 * to the activity-scoped SearchConsentViewModel that each tab collects. onDetach removes the
 * toolbar from the activity again.
 */
package app.consent3

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentConsentTabsBinding
import dagger.hilt.android.AndroidEntryPoint
import nz.co.dravonia.app.infrastructure.utils.disableAutofillOnly
import nz.co.dravonia.app.infrastructure.utils.focusAndRequestKeyboard
import nz.co.dravonia.app.infrastructure.utils.onGlobalLayout

@AndroidEntryPoint
class ConsentTabsFragment : HiltFragmentBase() {

    companion object {
        /**
         * Position of the created-by-me tab. It is used for the tab titles and for the tab flag
         * that SearchQueryListener puts in each event.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    // Holds the root layout, tab layout, toolbar and pager.
    lateinit var binding: FragmentConsentTabsBinding

    /**
     * The same activity-scoped instance the tab fragments read events from; SearchQueryListener
     * emits through it.
     */
    val viewModel: SearchConsentViewModel by activityViewModels()

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activity?.title = ""
    // Without this, onCreateOptionsMenu is not called, so the search view is never set up.
    setHasOptionsMenu(true)
}

override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.consent_list_menu, menu)

    val searchItem = menu.findItem(R.id.action_search)
    val searchView = searchItem.actionView as SearchView
    // Plain text input that asks the keyboard for capital letters.
    searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    // Lets the search view take the full toolbar width instead of its default cap.
    searchView.maxWidth = Integer.MAX_VALUE
    // Focus and the keyboard are requested from the onGlobalLayout helper's callback rather than
    // straight away.
    searchView.onGlobalLayout{
        searchView.focusAndRequestKeyboard()
    }
    // Set up the query text listener.
    searchView.setOnQueryTextListener(SearchQueryListener(this))
    searchView.queryHint = getString(R.string.consent_tabs_fragment_query_hint_search)
    // Keeps the search field expanded instead of collapsed to an icon.
    searchView.setIconifiedByDefault(false)
    searchView.disableAutofillOnly()
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    layoutInflater.inflate(R.layout.fragment_consent_tabs, null, false).run {
        // Uses the same lookup pattern as the list fragment: missingId tracks the current id, so
        // the exception below names the missing view.
        var missingId = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(this, missingId)
        if (tabLayout != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(this, missingId)
            if (toolbar != null) {
                missingId = R.id.pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(this, missingId)
                if (viewPager != null) {
                    binding = FragmentConsentTabsBinding(
                        this as LinearLayout,
                        tabLayout,
                        toolbar,
                        viewPager,
                    )

                    (activity as AppCompatActivity).apply {
                        // Requires the host to be an AppCompatActivity; onDetach clears this
                        // toolbar again.
                        setSupportActionBar(binding.toolbar)
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    }
                    // Built with the child fragment manager and this fragment's lifecycle, so the
                    // tab fragments are owned by this fragment.
                    val pagerAdapter = ConsentTabsAdapter(childFragmentManager, lifecycle)
                    binding.pager.apply {
                        adapter = pagerAdapter
                        // Keep the fragment alive when navigating to the other tab.
                        offscreenPageLimit = 2
                    }
                    // Position 0 gets the "you created" title and every other position the "you
                    // can edit" title. attach is needed for the titles to appear and for tabs and
                    // pages to stay in sync.
                    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                        tab.text = if (position == DEFAULT_TAB_INDEX) {
                            getString(R.string.consent_list_fragment_tab_name_you_created)
                        } else {
                            getString(R.string.consent_list_fragment_tab_name_you_can_edit)
                        }
                    }.attach()
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
}

    /**
     * Undoes the setSupportActionBar call from onCreateView, so the activity does not keep this
     * fragment's toolbar. The cast throws if the activity is not an AppCompatActivity.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity).apply {
            setSupportActionBar(null)
        }
    }

}
