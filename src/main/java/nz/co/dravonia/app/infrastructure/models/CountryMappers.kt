@file:JvmName("CountryKt")

package nz.co.dravonia.app.infrastructure.models

import java.util.Locale

/**
 * The flag emoji of a two-letter region code: each letter becomes its regional indicator symbol
 * (for example "NZ" gives the New Zealand flag). Other codes give an empty string.
 */
private fun flagEmoji(regionCode: String): String {
    val code = regionCode.uppercase(Locale.ROOT)
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
    val builder = StringBuilder()
    code.forEach { builder.appendCodePoint(0x1F1E6 + (it - 'A')) }
    return builder.toString()
}

/** The country of this locale's region code, named in the device's language. */
fun Locale.toCountry(): Country = Country(country, displayCountry, flagEmoji(country))

/** A supported country as a plain country: its short (ISO) name as code. */
fun SupportedCountry.toCountry(): Country = Country(shortName, name, flagEmoji(shortName))
