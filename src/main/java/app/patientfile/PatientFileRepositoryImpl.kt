package app.patientfile

import app.data.PatientFileDataSourceImpl
import javax.inject.Inject

/** [PatientFileRepository] over the remote data source of the patient files API. */
class PatientFileRepositoryImpl @Inject constructor(
    override val dataSource: PatientFileDataSourceImpl,
) : PatientFileRepository
