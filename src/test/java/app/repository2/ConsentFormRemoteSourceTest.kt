/*
 * Runs ConsentFormRemoteSource over a real Retrofit CeloApiService whose OkHttp client ends in an
 * interceptor instead of the network. The interceptor records each request and answers with
 * whatever content type and bytes `answer` holds, so each test sets `answer` before calling the
 * source. The download test captures what the source writes to the cached file's content URI
 * through Robolectric's content resolver shadow. The upload test takes the multipart body apart
 * and checks each part.
 */
package app.repository2

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.analytics.FileCache2
import app.di.AppModule
import app.network.CeloApiService
import com.google.gson.JsonParser
import environment.AppEnvironment
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ConsentFormMetadata
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Over the app's API (answered in-process) a PDF is downloaded into the app cache, a signed consent form uploaded. */
@RunWith(RobolectricTestRunner::class)
class ConsentFormRemoteSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<Request>()
    /**
     * Content type and body of the next canned reply; each test replaces it before the call it
     * answers.
     */
    private var answer: Pair<String, ByteArray> = "application/pdf" to ByteArray(0)

    /**
     * The same Gson feeds the converter and the source, so the upload's JSON part and the parsed
     * reply share one configuration.
     */
    private val gson = AppModule.provideGson(null)
    private val api = Retrofit.Builder()
        .baseUrl(AppEnvironment.httpConfig.apiUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // The interceptor never calls chain.proceed, so every request stays in-process and
            // gets this same 200 reply.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.second.toResponseBody(answer.first.toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build().create(CeloApiService::class.java)

    private val source = ConsentFormRemoteSource(api, FileCache2(context), gson, CrashlyticsLogger())

    @Test
    fun aPdfIsDownloadedIntoTheAppCacheUnderTheAppsFileProvider() = runBlocking {
        val cached = Uri.parse("content://nz.co.dravonia.app.provider/cache/guide.pdf")
        val written = ByteArrayOutputStream()
        // Bytes the source writes to this URI land in `written` rather than in a real provider
        // stream.
        shadowOf(context.contentResolver).registerOutputStream(cached, written)
        val pdf = "%PDF-1.4 discharge guide".toByteArray()
        answer = "application/pdf" to pdf

        val uri = source.fetchDocumentUri("https://files.example.org/docs/guide.pdf").getOrThrow()

        // The absolute download URL is requested as given, not resolved against the API base URL.
        assertEquals("https://files.example.org/docs/guide.pdf", requests.single().url.toString())
        assertEquals(cached, uri)
        assertArrayEquals(pdf, written.toByteArray())
    }

    @Test
    fun theSignedFormIsUploadedWithThePatientsDetailsAndTheStoredFormComesBack() = runBlocking {
        answer = "application/json" to """[{"id":"cf-9","patientData":{"uid":"NHI123","firstName":"Ana","lastName":"Lee"},
            "creator":{"userId":"u1","firstName":"Kim","lastName":"Roe"}}]""".toByteArray()
        val signed = "%PDF-1.4 signed".toByteArray()

        val form = source.uploadConsentForm(signed, "consenttemplate.pdf",
            ConsentFormMetadata("NHI123", "Ana", "Lee", "1980-02-03", "Female", "ws-1")).getOrThrow()

        val request = requests.single()
        assertEquals("POST " + AppEnvironment.httpConfig.apiUrl + "api/Consents", request.method + " " + request.url)
        // Destructuring takes the first two multipart parts in order: the JSON metadata, then the
        // PDF file.
        val (data, file) = (request.body as MultipartBody).parts
        assertEquals("form-data; name=\"Data\"", data.headers!!["Content-Disposition"])
        // Parsing both sides as JSON makes the check ignore key order and whitespace in the
        // serialized metadata.
        assertEquals(JsonParser.parseString("""{"uid":"NHI123","firstName":"Ana","lastName":"Lee","dateOfBirth":"1980-02-03",
            "gender":"Female","companyId":"ws-1"}"""), JsonParser.parseString(Buffer().also { data.body.writeTo(it) }.readUtf8()))
        assertEquals("form-data; name=\"pdf\"; filename=\"consenttemplate.pdf\"", file.headers!!["Content-Disposition"])
        assertEquals("application/pdf", file.body.contentType().toString())
        assertArrayEquals(signed, Buffer().also { file.body.writeTo(it) }.readByteArray())
        // The reply is a JSON array, and the returned form is its one element, with creator.userId
        // read as creator.id.
        assertEquals(listOf("cf-9", "NHI123", "u1"), listOf(form.id, form.patientData.uid, form.creator.id))
    }
}
