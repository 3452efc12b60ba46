package nz.co.dravonia.app.infrastructure.models

import java.util.Locale

// Extension forms for Kotlin callers; the mapping itself is CountryKt's (Java callers call it directly).

/** The country of this locale's region code, with its flag. */
fun Locale.toCountry(): Country = CountryKt.toCountry(this)

/** A supported country as a plain country, with its flag. */
fun SupportedCountry.toCountry(): Country = CountryKt.toCountry(this)
