package app.country;

import app.util.LazyKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sync.SortComparator;

import nz.co.dravonia.app.infrastructure.models.Country;
import nz.co.dravonia.app.infrastructure.models.CountryKt;
import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

import app.collections.CollectionUtils;
import app.collections.CollectionsKt;

import app.conversation6.ReferenceDataSource;

import app.contacts.SupportedCountries;

import app.network.RestApiService;

import app.ui2.BuildersKt;

import app.ui.compose2.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * allCountries starts as supported countries followed by every ISO country. _countries is set
 * before any loading begins.
 */
public final class CountrySelectViewModel extends ViewModel {
    public final MutableLiveData<CountryListState> _countries;
    public List<Country> allCountries;
    public final RestApiService restAdapter;

    public CountrySelectViewModel(RestApiService restApiService, ReferenceDataSource supportedCountryRepo) {
        Intrinsics.checkNotNullParameter(restApiService, "restAdapter");
        Intrinsics.checkNotNullParameter(supportedCountryRepo, "supportedCountryRepo");
        super();
        this.restAdapter = restApiService;
        this._countries = new MutableLiveData();
        // Supported countries come first, followed by every ISO country
        List[] lists = new List[2];
        Iterable<SupportedCountry> iterable = (Iterable<SupportedCountry>) SupportedCountries.supportedCountries;
        // The capacity is the iterable's size when known, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (SupportedCountry supportedCountry : iterable) {
            arrayList.add(CountryKt.toCountry(supportedCountry));
        }
        lists[0] = arrayList;
        lists[1] = isoCountries();
        // Flattening keeps both lists whole. A country in both lists appears twice.
        this.allCountries = CollectionUtils.flatten((Iterable) LazyKt.listOf(lists));
        // The local list is published synchronously, so observers have data before the loader
        // finishes.
        this._countries.i(new CountriesSuccess(this.allCountries));
        // The loader runs in viewModelScope and is cancelled when this ViewModel is cleared.
        BuildersKt.launch(ComposeUtils.viewModelScope(this), null, null, new CountryListLoader(this, supportedCountryRepo, null), 3);
    }

    public static List<Country> isoCountries() {
        String[] iSOCountries = Locale.getISOCountries();
        Intrinsics.checkNotNullExpressionValue(iSOCountries, "getISOCountries(...)");
        ArrayList arrayList = new ArrayList(iSOCountries.length);
        for (String str : iSOCountries) {
            // An empty language with a region code builds a locale that carries only the country.
            arrayList.add(CountryKt.toCountry(new Locale("", str)));
        }
        // Only the ISO part is sorted. Supported countries keep their source order ahead of it.
        return CollectionsKt.sortedWith(arrayList, new SortComparator(19));
    }
}
