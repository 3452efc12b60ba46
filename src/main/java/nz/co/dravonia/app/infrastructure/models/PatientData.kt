/*
 * Parcelable patient record whose fields are all optional, with helpers that turn it into display
 * text or test whether it holds anything. Each helper reads the fields on its own and builds a
 * fresh string, skipping null or empty values, so the methods share no state and can be called in
 * any order.
 */
package nz.co.dravonia.app.infrastructure.models

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class PatientData(
    val uid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: LocalDate? = null,
    val gender: String? = null,
    val source: PatientDataSource? = null,
    val phoneNumber: String? = null
) : Parcelable {
    /**
     * The last name is preceded by a space. For example, "Ana" and "Ngata" give "Ana Ngata", and
     * both null give "".
     */
    fun getFullName(): String {
        return buildString {
            (firstName)?.let {
                if (it.isNotEmpty()) {
                    append((firstName))
                }
            }

            (lastName)?.let {
                if (it.isNotEmpty()) {
                    append(" ")
                    append((lastName))
                }
            }
        }
    }

    /**
     * Every non-empty part gets a leading space, so any non-empty result starts with a space. For
     * example, uid "123" with "Ana Ngata" gives " 123 Ana Ngata".
     */
    fun getFullInfo(): String {

        return buildString {
            (uid)?.let {
                if (it.isNotEmpty()) {
                    append(" ")
                    append(uid)
                }
            }

            (firstName)?.let {
                if (it.isNotEmpty()) {
                    append(" ")
                    append((firstName))
                }
            }

            (lastName)?.let {
                if (it.isNotEmpty()) {
                    append(" ")
                    append((lastName))
                }
            }
        }
    }

    fun getPatientDataOverlayDetails(): String {
        // Becomes true once any part is appended, so ", " goes only between parts and never at the
        // start.
        var seperatorRequired = false
        return buildString {
            (uid)?.let {
                if (it.isNotEmpty()) {
                    append(uid)
                    seperatorRequired = true
                }
            }

            (firstName)?.let {
                if (it.isNotEmpty()) {
                    append(if (seperatorRequired) ", " else "")
                    append((firstName))
                    seperatorRequired = true
                }
            }

            (lastName)?.let {
                if (it.isNotEmpty()) {
                    // The last name follows the first name with a space instead of a comma. For
                    // example, "123", "Ana" and "Ngata" give "123, Ana Ngata".
                    append(if (firstName?.isNotEmpty() == true) " " else if (seperatorRequired) ", " else "")
                    append((lastName))
                    seperatorRequired = true
                }
            }

            (gender)?.let {
                if (it.isNotEmpty()) {
                    append(if (seperatorRequired) ", " else "")
                    append(gender)
                    seperatorRequired = true
                }
            }

            // The date has no emptiness check. The pattern uses the default locale, so a full
            // record reads "123, Ana Ngata, Female, 05 Mar 1990".
            dateOfBirth?.let {
                append(if (seperatorRequired) ", " else "")
                append(dateOfBirth.format(DateTimeFormatter.ofPattern("dd MMM yyyy")))
            }
        }
    }

    /**
     * The source and phone number are not checked, so a record holding only those still counts as
     * empty. The gender match ignores case.
     */
    fun isEmpty(): Boolean {
        // A gender of "not specified" counts as empty
        return (uid.isNullOrEmpty() &&
                lastName.isNullOrEmpty() &&
                firstName.isNullOrEmpty() &&
                dateOfBirth == null &&
                (gender.isNullOrEmpty() or (gender?.lowercase(Locale.getDefault()) == "not specified")))
    }
}
