package app.ui.textfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * The state of a date field (the date-of-birth picker): the picked [date], the [text] the field
 * shows for it (day, short month, four-digit year; empty while no date is picked), and the
 * [error] line, shown in error colours once [showErrors] is set.
 */
class DateFieldState(initialDate: LocalDate? = null) {
    var date: LocalDate? by mutableStateOf(initialDate)

    val text: String
        get() = date?.format(DateTimeFormatter.ofPattern("dd MMM yyyy")).orEmpty()

    var showErrors: Boolean by mutableStateOf(false)

    var error: String? by mutableStateOf(null)
}
