/*
 * Converts country Locales to and from JSON as upper-case three-letter ISO codes. A table built
 * once from all ISO countries maps each three-letter code to a country-only Locale.
 */
package app.locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import java.util.HashMap;
import java.util.Locale;

public final class CountryLocales implements JsonDeserializer<Locale>, JsonSerializer<Locale> {
    public static final HashMap isoCodeMap;

    static {
        String[] isoCountries = Locale.getISOCountries();
        HashMap hashMap = new HashMap(isoCountries.length);
        isoCodeMap = hashMap;
        for (String isoCountry : isoCountries) {
            Locale locale = new Locale("", isoCountry);

            // Keys are upper-cased here and lookups upper-case their input, so matching ignores
            // case.
            hashMap.put(locale.getISO3Country().toUpperCase(), locale);
        }
    }

    @Override
    public final Locale deserialize(JsonElement jsonWrapper, Type typeOfT, JsonDeserializationContext context) {
        String value = jsonWrapper.getAsString();
        if (value == null) {
            return null;
        }
        String key = value.toUpperCase();
        if (!isoCodeMap.containsKey(key)) {
            return null;
        }
        // A fresh Locale is made from the two-letter code, so "deu" becomes "DEU" and then a
        // Locale with country "DE".
        return new Locale("", ((Locale) isoCodeMap.get(key)).getCountry());
    }

    @Override
    public final JsonElement serialize(Locale isoCountry, Type typeOfSrc, JsonSerializationContext context) {
        Locale locale = isoCountry;
        // A null locale yields no element.
        if (locale == null)
            return null;
        return new JsonPrimitive(locale.getISO3Country().toUpperCase());
    }
}
