package validation

/**
 * A plain decimal number: digits with an optional fractional part, such as "12" or "12.5". No
 * sign, exponent or digit grouping.
 */
val decimalNumberRegex = Regex("[0-9]+(\\.[0-9]+)?")
