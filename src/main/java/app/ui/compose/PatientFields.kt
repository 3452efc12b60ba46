package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PatientData
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** The date of birth as the patient forms show and take it: "dd MMM yyyy", English month names. */
internal val dateOfBirthFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

/** A date of birth typed as [dateOfBirthFormat], or null when the text does not parse. */
internal fun parseDateOfBirth(text: String): LocalDate? =
    runCatching { LocalDate.parse(text.trim(), dateOfBirthFormat) }.getOrNull()

/**
 * The patient fields of the patient forms (new consent form, new photos' patient details): UID,
 * first and last name, date of birth and gender. Each edit hands the changed patient to [onChange].
 * The date of birth is edited as text ([dateOfBirthText], kept by the caller): every change goes to
 * [onDateOfBirthTextChange] and sets the patient's date to the parsed text (null while it doesn't
 * parse, when the field shows an error; blank is allowed).
 */
@Composable
internal fun PatientFields(
    patientData: PatientData,
    dateOfBirthText: String,
    onDateOfBirthTextChange: (String) -> Unit,
    onChange: (PatientData) -> Unit,
) {
    OutlinedTextField(
        value = patientData.uid.orEmpty(),
        onValueChange = { onChange(patientData.copy(uid = it)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.uid_label)) },
        singleLine = true,
    )
    OutlinedTextField(
        value = patientData.firstName.orEmpty(),
        onValueChange = { onChange(patientData.copy(firstName = it)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.first_name_label)) },
        singleLine = true,
    )
    OutlinedTextField(
        value = patientData.lastName.orEmpty(),
        onValueChange = { onChange(patientData.copy(lastName = it)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.last_name_label)) },
        singleLine = true,
    )
    OutlinedTextField(
        value = dateOfBirthText,
        onValueChange = {
            onDateOfBirthTextChange(it)
            onChange(patientData.copy(dateOfBirth = parseDateOfBirth(it)))
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.date_of_birth)) },
        isError = dateOfBirthText.isNotBlank() && parseDateOfBirth(dateOfBirthText) == null,
        singleLine = true,
    )
    OutlinedTextField(
        value = patientData.gender.orEmpty(),
        onValueChange = { onChange(patientData.copy(gender = it)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.gender_label)) },
        singleLine = true,
    )
}
