package app.ui.textfield

/**
 * String callbacks selected by [kind]: 0 is valid when the value is not blank,
 * 1 accepts every value and any other kind maps the value to an empty string
 */
class NotBlankCheck(private val kind: Int) : (String) -> Any {

    companion object {
        val INSTANCE = NotBlankCheck(0)
    }

    override fun invoke(it: String): Any = when (kind) {
        // Whitespace-only text counts as blank, so "  " gives false.
        0 -> !it.isBlank()
        1 -> true
        else -> ""
    }
}
