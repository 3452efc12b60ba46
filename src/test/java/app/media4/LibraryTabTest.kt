package app.media4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Job 56: the Library tab shows its pages' titles and the photos the user uploaded, in the grid under their month. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class LibraryTabTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun libraryTabListsTheUsersPhotos() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // Two photos Ana uploaded from another phone, as the app's upload sends them.
        for (caption in listOf("left knee", "right knee")) upload(ana, caption)
        val main = ana.start()

        main.requireViewById<View>(R.id.nav_library).performClick()
        val month = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date())
        val shown = SignedInUser.shownOnceAll(main, "Photos", month)
        assertTrue(shown.toString(), shown.containsAll(listOf("Photos", "Consent forms", "Patient files", month)))
        val grid = main.requireViewById<RecyclerView>(R.id.photo_library_recycler)
        // The month's header and its two photos.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(3, grid.childCount)
    }

    private fun upload(user: SignedInUser, caption: String) {
        val data = """{"description":"$caption","media":{"fileName":"${caption.replace(' ', '_')}.jpg","mimeType":"image/jpeg"},"mediaType":"Photo","isImported":false}"""
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", data)
            .addFormDataPart("media", "${caption.replace(' ', '_')}.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url(TestBackend.get().url() + "api/v2/media")
            .header("Authorization", "Bearer ${user.accessToken}").post(body).build()).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
