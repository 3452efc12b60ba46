package app.consent4

import androidx.compose.runtime.MutableState
import nz.co.dravonia.app.infrastructure.models.PatientData

/** The new consent form's state holder, as the consent4 frames name it: the screen's [PatientDataViewModel]. */
typealias ConsentFormState = PatientDataViewModel

/** Uploads the entered patient data (the form's save); success means the data was accepted. */
suspend fun ConsentFormState.hasPatientDataLoaded(): Result<Any?> = loadPatientData()

/** The patient data entered on the form. */
val ConsentFormState.patientDataData: MutableState<PatientData>
    get() = patientDataState
