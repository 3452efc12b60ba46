@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import java.text.Normalizer
import java.util.Locale

private val combiningMarks = Regex("\\p{Mn}+")

/**
 * The name as it is compared when sorting people: accents removed and lower case, so "Émile" and
 * "emile" sort together.
 */
fun normalize(name: String): String =
    combiningMarks.replace(Normalizer.normalize(name, Normalizer.Form.NFD), "").lowercase(Locale.ROOT)
