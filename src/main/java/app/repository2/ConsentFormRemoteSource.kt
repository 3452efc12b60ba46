/*
 * Reads, downloads, lists and uploads consent forms through CeloApiService for
 * ConsentFormRepository. The download paths fetch a URL body and either return its bytes or hand
 * it to the analytics sink, cast to FileCache2, to be cached under the URL's last path segment.
 * The list calls turn response models into domain ConsentForm objects. Upload sends the metadata
 * as JSON together with the PDF in one multipart request. Failures come back as Result failures,
 * except in the request-based list, which falls back to an empty list.
 */
package app.repository2

import android.net.Uri
import app.analytics.FileCache2
import app.network.CeloApiService
import com.google.gson.Gson
import reporting.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest
import nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel
import nz.co.dravonia.app.infrastructure.models.response.NetworkResponse
import nz.co.dravonia.app.infrastructure.utils.EventSink
import nz.co.dravonia.app.infrastructure.utils.toAppThrowable
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository backed by CeloApiService. Most calls return Result, and API errors are converted by
 * toAppThrowable.
 */
class ConsentFormRemoteSource(
    private val api: CeloApiService,
    val analytics: EventSink,
    private val gson: Gson,
    private val logger: CrashReporter
) : ConsentFormRepository {
    /**
     * The Result carries the exception from toAppThrowable, not the raw network exception.
     */
    override suspend fun getFileBytes(url: String): Result<ByteArray> = runCatching {
        api.fetchUrlBody(url).bytes()
    }.recoverCatching { throw it.toAppThrowable() }

    override suspend fun fetchDocumentUri(url: String): Result<Uri> {
        val name = Uri.parse(url).pathSegments.last()
        return runCatching {
            val body = api.fetchUrlBody(url)
            // OkHttp reports contentLength as -1 when the server sends no length, so the logged
            // size can be -1.
            AppLogger.logger.log("$name contentLength = ${body.contentLength()}")
            logger.log2("$name, contentLength = ${body.contentLength()}")
            body
        }.recoverCatching { throw it.toAppThrowable() }
            .mapCatching { body ->
                withContext(Dispatchers.IO) {
                    // use closes the response body once the cache write finishes or throws. A
                    // failure here becomes a failure Result through mapCatching, without passing
                    // through toAppThrowable.
                    val res = body.use { (analytics as FileCache2).downloadToCache(name, it) }
                    res
                }
            }
    }

    /**
     * A failed call, a null from getOrNull and null data all give an empty list, so callers cannot
     * tell an error apart from having no forms.
     */
    override suspend fun getConsentFormsByRequest(request: ConsentFormListRequest): List<ConsentForm> =
        (safeApiCall { api.getConsentForms(request.getQueryMap()) }
            .getOrNull() as NetworkResponse<List<ConsentFormResponseModel>>?)?.data?.map { it.toDomainModel() } ?: emptyList()

    override suspend fun downloadFile(url: String): Result<ByteArray> {
        val name = Uri.parse(url).pathSegments.last()
        return runCatching {
            val body = api.fetchUrlBody(url)
            AppLogger.logger.log("$name contentLength = ${body.contentLength()}")
            logger.log2("$name, contentLength = ${body.contentLength()}")
            body.bytes()
        }.recoverCatching { throw it.toAppThrowable() }
    }

    override suspend fun getConsentForms(
        patientId: String,
        isOwner: Boolean
    ): Result<List<ConsentForm>> = runCatching {
        // createdBy is "Me" when the caller owns the forms and "Other" otherwise.
        val queryMap = ConsentFormListRequest(
            uid = patientId,
            createdBy = if (isOwner) "Me" else "Other"
        ).getQueryMap()
        val response = api.getConsentForms(queryMap)
        // Unlike the other calls, exceptions here are not passed through toAppThrowable.
        response.data?.map { it.toDomainModel() } ?: emptyList()
    }

    override suspend fun uploadConsentForm(
        byteArray: ByteArray,
        pdfName: String,
        metadata: ConsentFormMetadata
    ): Result<ConsentForm> {
        AppLogger.logger.log("uploadPDF")
        return runCatching {
            val requestBody = byteArray.toRequestBody("application/pdf".toMediaType())

            // The request has a Data part holding the metadata as JSON and a pdf file part whose
            // filename is pdfName.
            val body = MultipartBody.Builder().apply {
                addFormDataPart(
                    "Data",
                    gson.toJson(metadata)
                )
                setType("multipart/form-data".toMediaType())
                addPart(
                    MultipartBody.Part.createFormData(
                        name = "pdf",
                        filename = pdfName,
                        body = requestBody,
                    )
                )

            }.build()
            // Only the first returned form is kept. An empty response throws inside runCatching
            // and so becomes a failure.
            val response =
                api.submitConsentForm(body)[0].toDomainModel()
            response
        }.onFailure { throwable ->
            val ex = Exception(
                "Failed to upload consent from template ${pdfName}"
            )
            // The reported exception carries only the template name, while the original throwable
            // goes to AppLogger. The returned Result stays a failure.
            logger.recordException2(ex)
            AppLogger.logger.e(throwable)
        }
    }

    /** The API service the consent-form calls go through (the list call reads it). */
    fun getApi(): CeloApiService = api
}
