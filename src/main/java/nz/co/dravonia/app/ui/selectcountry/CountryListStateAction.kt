package nz.co.dravonia.app.ui.selectcountry

import app.country.CountriesSuccess
import app.country.CountryListState
import nz.co.dravonia.app.infrastructure.utils.setVisible

/**
 * The country search's observer of the country list (the search screen's branch of the merged
 * ActionCallback, code 7). A loaded list replaces the adapter's list, scrolls back to the first
 * country and swaps the spinner for the list; any other state is ignored, so the spinner stays.
 */
class CountryListStateAction(
    private val fragment: SearchCountryFragment,
) : (CountryListState) -> Unit {
    override fun invoke(state: CountryListState) {
        if (state is CountriesSuccess) {
            fragment.adapter.submitList(state.countries)
            fragment.binding.countryRecyclerView.smoothScrollToPosition(0)
            fragment.binding.countryRecyclerView.setVisible(true)
            fragment.binding.progressBar.setVisible(false)
        }
    }
}
