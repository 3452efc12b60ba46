/*
 * Country search list with live filtering. onCreate logs to the crash reporter, and onCreateView
 * binds the views by hand. It then observes the view model's countries LiveData through a
 * CountryListStateAction and attaches a CountryAdapter that reports clicks back to this fragment.
 * Each edit of the focused search field filters viewModel.allCountries and writes the result as
 * CountriesSuccess into that same LiveData, so the observer redraws the list.
 */
package nz.co.dravonia.app.ui.selectcountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.country.CountryAdapter
import app.country.CountryClickCallback
import app.country.CountrySelectViewModel
import app.country.SearchCountryFragmentArgs
import app.country.Hilt_SearchCountryFragment
import nz.co.dravonia.app.databinding.SearchCountryBinding
import crash.CrashReporter
import javax.inject.Inject
import nz.co.dravonia.app.R
import app.inject.FunctionObserver
import androidx.core.widget.doAfterTextChanged
import app.country.CountriesSuccess

class SearchCountryFragment : Hilt_SearchCountryFragment(), CountryClickCallback {
    override val layoutResId: Int? = R.layout.search_country

    val viewModel: CountrySelectViewModel by viewModels<CountrySelectViewModel>()
    /**
     * navArgs parses the fragment arguments lazily, on the first read of value.
     */
    val sharedViewModel: NavArgsLazy<SearchCountryFragmentArgs> = navArgs<SearchCountryFragmentArgs>()
    lateinit var binding: SearchCountryBinding
    lateinit var adapter: CountryAdapter

    @Inject
    lateinit var crashReport: CrashReporter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashReport.log("Init SearchCountryFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.search_country, container, false)
        // Looks up the views of the layout; a missing one ends in the exception below.
        var missingId = 2131362266
        // As in the other screens, missingId tracks the lookup about to run, so a null result
        // throws with that view's name.
        val countryList = ViewBindings.findChildViewById<RecyclerView>(root, 2131362266)
        if (countryList != null) {
            missingId = 2131363242
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, 2131363242)
            if (progressBar != null) {
                missingId = 2131363358
                val searchLayout = ViewBindings.findChildViewById<TextInputLayout>(root, 2131363358)
                if (searchLayout != null) {
                    missingId = 2131363364
                    val searchText = ViewBindings.findChildViewById<TextInputEditText>(root, 2131363364)
                    if (searchText != null) {
                        binding = SearchCountryBinding(root as ConstraintLayout, countryList, progressBar, searchLayout, searchText)

                        // Bound to the view lifecycle, so the observer is removed when the view is
                        // destroyed and re-added when it is recreated.
                        viewModel.countries.observe(viewLifecycleOwner, FunctionObserver(11, CountryListStateAction(this)))

                        binding.countryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                        // The adapter receives this fragment as its CountryClickCallback, so row
                        // clicks come back here.
                        this.adapter = CountryAdapter(this)
                        binding.countryRecyclerView.adapter = adapter

                        // The search field gets focus as soon as the view is built.
                        binding.searchInput.requestFocus()
                        // Each edit filters the list: a blank query restores the full list, otherwise
                        // the countries whose name contains the query (ignoring case); duplicates by
                        // country code are dropped and the first match keeps its place.
                        binding.searchInput.doAfterTextChanged { text ->
                            val query = text.toString()
                            val countries = if (query.isBlank()) {
                                viewModel.allCountries
                            } else {
                                // For example, "zea" matches "New Zealand" because case is
                                // ignored. Two entries sharing a code keep only the earlier one.
                                viewModel.allCountries.filter { it.name.contains(query, true) }.distinctBy { it.code }
                            }
                            // doAfterTextChanged runs on the main thread, which setValue requires.
                            viewModel.countries.setValue(CountriesSuccess(countries))
                        }

                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
