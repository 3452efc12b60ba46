/*
 * Holds a fixed list of three supported countries: New Zealand, Australia and the United Kingdom.
 * Each entry is built from two lowercase codes, a display name, a true flag, a dialling prefix and
 * a region string.
 */
package app.contacts;

import kotlin.collections.CollectionsKt;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

public abstract class SupportedCountries {
    public static final Companion Companion = new Companion();
    /**
     * The order is nz, au, gb, and anything that lists countries in this order depends on it.
     */
    public static final List<SupportedCountry> supportedCountries = CollectionsKt.listOf(new SupportedCountry[]{
            new SupportedCountry("nz", "nz", "New Zealand", true, "+64", "ANZ"),
            new SupportedCountry("au", "au", "Australia", true, "+61", "ANZ"),
            new SupportedCountry("gb", "gb", "United Kingdom", true, "+44", "EUR")
    });

    /**
     * The companion of SupportedCountries; the list itself is the static field above.
     */
    public static final class Companion {
        /**
         * The constructor is private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
