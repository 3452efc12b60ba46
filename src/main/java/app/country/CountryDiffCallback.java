package app.country;

import androidx.recyclerview.widget.DiffUtil;

import nz.co.dravonia.app.infrastructure.models.Country;

import kotlin.jvm.internal.Intrinsics;

public final class CountryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Country country = (Country) obj;
        Country country2 = (Country) obj2;
        Intrinsics.checkNotNullParameter(country, "oldItem");
        Intrinsics.checkNotNullParameter(country2, "newItem");
        return Intrinsics.areEqual(country, country2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Country country = (Country) obj;
        Country country2 = (Country) obj2;
        Intrinsics.checkNotNullParameter(country, "oldItem");
        Intrinsics.checkNotNullParameter(country2, "newItem");
        return Intrinsics.areEqual(country.getCode(), country2.getCode());
    }
}
