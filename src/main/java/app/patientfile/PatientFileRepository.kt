package app.patientfile

import app.data.PatientFileDataSourceImpl

/**
 * The patient file library's repository (PatientFileViewModel of app.patientfile2): the paged
 * search runs over the API service its [dataSource] holds.
 */
interface PatientFileRepository {
    val dataSource: PatientFileDataSourceImpl
}
