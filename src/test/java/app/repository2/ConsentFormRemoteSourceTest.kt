package app.repository2

import android.app.Application
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reporting.CrashlyticsLogger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * View a generic PDF (job 61) and sign a consent form (job 64): the consent form repository over the app's API
 * (built as the graph builds it), answered in-process, downloads a PDF into the app cache and uploads the signed form.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentFormRemoteSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requests = mutableListOf<Request>()
    private var answer: Pair<String, ByteArray> = "application/pdf" to ByteArray(0)

    private val gson = AppModule.provideGson(null)
    private val api = Retrofit.Builder()
        .baseUrl(AppEnvironment.getHttpConfig().apiUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.second.toResponseBody(answer.first.toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build().create(CeloApiService::class.java)

    private val source = ConsentFormRemoteSource(api, FileCache2(context), gson, CrashlyticsLogger())

    @Test
    fun aPdfIsDownloadedIntoTheAppCacheAndReadBackThroughItsUri() = runBlocking {
        // The manifest's provider for this authority (EncryptedFileProvider) is still pending: its base, FileProvider.
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            authority = "nz.co.dravonia.app.provider"; grantUriPermissions = true
        })
        val pdf = "%PDF-1.4 discharge guide".toByteArray()
        answer = "application/pdf" to pdf

        val uri = source.fetchDocumentUri("https://files.example.org/docs/guide.pdf").getOrThrow()

        assertEquals("https://files.example.org/docs/guide.pdf", requests.single().url.toString())
        assertEquals("nz.co.dravonia.app.provider" to "guide.pdf", uri.authority to uri.lastPathSegment)
        assertArrayEquals(pdf, context.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun theSignedFormIsUploadedWithThePatientsDetailsAndTheStoredFormComesBack() = runBlocking {
        answer = "application/json" to """[{"id":"cf-9","patientData":{"uid":"NHI123","firstName":"Ana","lastName":"Lee"},
            "creator":{"userId":"u1","firstName":"Kim","lastName":"Roe"},"url":"https://files.example.org/cf-9.pdf"}]""".toByteArray()
        val signed = "%PDF-1.4 signed".toByteArray()

        val form = source.uploadConsentForm(signed, "consenttemplate.pdf",
            ConsentFormMetadata("NHI123", "Ana", "Lee", "1980-02-03", "Female", "ws-1")).getOrThrow()

        val request = requests.single()
        assertEquals("POST " + AppEnvironment.getHttpConfig().apiUrl + "api/Consents", request.method + " " + request.url)
        val (data, file) = (request.body as MultipartBody).parts
        assertEquals("form-data; name=\"Data\"", data.headers!!["Content-Disposition"])
        assertEquals(JsonParser.parseString("""{"uid":"NHI123","firstName":"Ana","lastName":"Lee","dateOfBirth":"1980-02-03",
            "gender":"Female","companyId":"ws-1"}"""), JsonParser.parseString(Buffer().also { data.body.writeTo(it) }.readUtf8()))
        assertEquals("form-data; name=\"pdf\"; filename=\"consenttemplate.pdf\"", file.headers!!["Content-Disposition"])
        assertEquals("application/pdf", file.body.contentType().toString())
        assertArrayEquals(signed, Buffer().also { file.body.writeTo(it) }.readByteArray())
        assertEquals(listOf("cf-9", "NHI123", "u1", "https://files.example.org/cf-9.pdf"),
            listOf(form.id, form.patientData.uid, form.creator.id, form.url))
    }
}
