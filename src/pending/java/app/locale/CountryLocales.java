package app.locale;

import serialization.CameraEngine;
import serialization.CategoryItem;
import serialization.ConfirmEmailEvent;
import serialization.RawApiResponse;

import java.util.HashMap;
import java.util.Locale;

/**
 * Maps each upper-case ISO 3166 alpha-3 code to a Locale that carries only that country, built
 * once from the JDK country list.
 */
public final class CountryLocales implements CameraEngine, ConfirmEmailEvent {
    public static final HashMap isoCodeMap;

    static {
        String[] isoCountries = Locale.getISOCountries();
        HashMap hashMap = new HashMap(isoCountries.length);
        isoCodeMap = hashMap;
        for (String isoCountry : isoCountries) {
            Locale locale = new Locale("", isoCountry);

            hashMap.put(locale.getISO3Country().toUpperCase(), locale);
        }
    }

    @Override
    public final Object parseCountry(RawApiResponse jsonWrapper) {
        // A null string gives null. Otherwise the lookup ignores case, so "nzl" is looked up as
        // "NZL".
        String value = jsonWrapper.asString();
        if (value == null) {
            return null;
        }
        String key = value.toUpperCase();
        return new Locale("", !isoCodeMap.containsKey(key) ? null : ((Locale) isoCodeMap.get(key)).getCountry());
    }

    @Override
    public final CategoryItem toIsoCountry(Object isoCountry) {
        // Writes the upper-case alpha-3 code, the same form the map uses as keys.
        Locale locale = (Locale) isoCountry;
        if (locale == null)
            return null;
        return new CategoryItem(locale.getISO3Country().toUpperCase());
    }
}
