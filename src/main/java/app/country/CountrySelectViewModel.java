/*
 * Builds the list of countries a user can pick from and exposes it as LiveData list state. The
 * constructor publishes a combined list right away, with supported countries first and then every
 * ISO country sorted. It then starts a coroutine in the view-model scope that runs
 * CountryListLoader with this model and the reference data source.
 */
package app.country;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sync.SortComparator;

import nz.co.dravonia.app.infrastructure.models.Country;
import nz.co.dravonia.app.infrastructure.models.CountryKt;
import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

import kotlin.collections.CollectionsKt;

import app.conversation6.ReferenceDataSource;

import app.contacts.SupportedCountries;

import app.network.CeloApiService;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.conversation.ConversationScreensKt;

public final class CountrySelectViewModel extends ViewModel {
    /**
     * Set in the constructor, so observers get a CountriesSuccess state before the coroutine has
     * done any work.
     */
    public final MutableLiveData<CountryListState> countries;
    /**
     * Not final, so it can be replaced after construction. A country found in both sources appears
     * twice, because the two lists are joined without removing duplicates.
     */
    public List<Country> allCountries;
    public final CeloApiService restAdapter;

    public CountrySelectViewModel(CeloApiService restApiService, ReferenceDataSource supportedCountryRepo) {
        super();
        ConversationScreensKt.checkParameterNotNull(restApiService, "restAdapter");
        ConversationScreensKt.checkParameterNotNull(supportedCountryRepo, "supportedCountryRepo");
        this.restAdapter = restApiService;
        this.countries = new MutableLiveData();
        // Supported countries come first, followed by every ISO country
        List[] lists = new List[2];
        Iterable<SupportedCountry> iterable = (Iterable<SupportedCountry>) SupportedCountries.supportedCountries;
        ArrayList arrayList = new ArrayList();
        for (SupportedCountry supportedCountry : iterable) {
            arrayList.add(CountryKt.toCountry(supportedCountry));
        }
        lists[0] = arrayList;
        lists[1] = isoCountries();
        // flatten joins the lists in array order, which keeps supported countries ahead of the ISO
        // list.
        this.allCountries = CollectionsKt.flatten((Iterable) CollectionsKt.listOf(lists));
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        this.countries.setValue(new CountriesSuccess(this.allCountries));
        // Launched last, so the loader starts with allCountries and the initial state already set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CountryListLoaderKt.CountryListLoader(this, this, supportedCountryRepo, continuation));
    }

    /**
     * Builds a Country from each two-letter ISO code that Locale knows, using a Locale with an
     * empty language, then sorts them with the comparator from SortComparator(19).
     */
    public static List<Country> isoCountries() {
        String[] iSOCountries = Locale.getISOCountries();
        ConversationScreensKt.requireNotNullConcat(iSOCountries, "getISOCountries(...)");
        // Presized to the number of codes, since each code gives exactly one country.
        ArrayList arrayList = new ArrayList(iSOCountries.length);
        for (String str : iSOCountries) {
            arrayList.add(CountryKt.toCountry(new Locale("", str)));
        }
        return CollectionsKt.sortedWith(arrayList, (java.util.Comparator) new SortComparator(19));
    }
}
