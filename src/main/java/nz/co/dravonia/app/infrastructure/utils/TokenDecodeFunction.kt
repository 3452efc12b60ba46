/*
 * Two function objects chosen by mode: decodeToken turns any input into a thrown TokenException,
 * and capitalizeFirst title-cases a string's first character, returning empty strings unchanged.
 */
package nz.co.dravonia.app.infrastructure.utils

import java.util.Locale

internal class TokenDecodeFunction(
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val e = p1 as Throwable
                throw TokenException("decodeToken error")
            }
            else -> {
                // Turns the first character into title case.
                val str = p1 as String
                if (str.isNotEmpty()) {
                    val first = str[0]
                    val uc = if (first.isLowerCase()) {
                        val uppercaseStr = first.uppercase(Locale.getDefault())
                        // A multi-character uppercase form keeps its first char and lowercases the
                        // rest, so 'ß' becomes "SS" and then "Ss"; 'ŉ' keeps its full uppercase
                        // form.
                        if (uppercaseStr.length > 1) {
                            if (first == 'ŉ') uppercaseStr
                            else uppercaseStr[0].toString() + uppercaseStr.substring(1).lowercase(Locale.ROOT)
                        } else {
                            val firstStr = first.toString()
                            // When the default-locale uppercase matches the root one,
                            // titlecaseChar is used, so 'ǆ' becomes 'ǅ' rather than 'Ǆ'.
                            if (uppercaseStr == firstStr.uppercase(Locale.ROOT))
                                first.titlecaseChar().toString()
                            else uppercaseStr
                        }
                    } else first.toString()

                    (StringBuilder().append(uc)).append(str.substring(1)).toString()
                } else str
            }
        }
    }

    internal companion object {
        val decodeToken = TokenDecodeFunction(0)

        val capitalizeFirst = TokenDecodeFunction(1)
    }
}
