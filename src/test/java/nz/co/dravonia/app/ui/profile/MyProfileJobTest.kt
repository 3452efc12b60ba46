package nz.co.dravonia.app.ui.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.graphics.ColorUtils
import app.gallery.DevicePhotos
import app.gallery.GalleryComposeFragment
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.corpimage.CropImageActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileActivity
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppStart
import start.SignedInUser
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pushjobs.PushStart

/**
 * From the drawer's settings, the user's own card opens My profile with their names; the preferred-name editor
 * opens with the preferred name; the full (legal) name is edited and saved (the backend's account patch), and the
 * profile shows the new one; the profession opens its screen, is removed there (the backend's delete) and leaves the
 * profile. The photo is picked, cropped and uploaded; saved offline, it is uploaded once a network is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class MyProfileJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun namesAreShownEditedAndSaved() {
        val account = SignedInStart.user().apply { legalFirstName = "Anastasia" }
        val profile = SignedInStart.openProfile(account)
        fun <T : Fragment> shown(type: Class<T>): T? = profile.shown()?.takeIf(type::isInstance)?.let(type::cast)
        fun texts() = profile.texts()
        fun save(screen: Fragment) =
            screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.editDisplayNameActionbar, 0)
        SignedInStart.waitFor("the profile with the user's names", shown = ::texts) {
            "Ana Smith" in texts() && "Anastasia Smith" in texts()
        }
        // The photo heads the profile, "Edit photo" right under it; the fields follow.
        with(shown(ProfileFragment::class.java)!!.binding) {
            fun View.y() = IntArray(2).also(::getLocationInWindow)[1]
            assertTrue(profileImageView.height > 0 && profileImageView.top == 0 && editProfileTextView.top == profileImageView.bottom &&
                listOf(emailEditText, phoneEditText, firstNameEditText, positionEditText).all { it.y() >= editProfileTextView.y() + editProfileTextView.height })
        }

        // The preferred name: its field opens the editor with it.
        shown(ProfileFragment::class.java)!!.binding.phoneEditText.performClick()
        SignedInStart.waitFor("the preferred-name editor") { shown(PreferredNameFragment::class.java) != null }
        assertEquals("Ana", shown(PreferredNameFragment::class.java)!!.binding.nameInput.text.toString())
        profile.activity.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor("the profile again") { shown(ProfileFragment::class.java) != null }

        // The full name: its field opens the editor; Save sends the legal first and last name.
        shown(ProfileFragment::class.java)!!.binding.emailEditText.performClick()
        SignedInStart.waitFor("the full-name editor") { shown(FullNameFragment::class.java) != null }
        val full = shown(FullNameFragment::class.java)!!
        full.binding.firstName.setText("Anastasia")
        full.binding.lastName.setText("Smith-Jones")
        save(full)
        SignedInStart.waitFor("the full name to be saved") { account.lastName == "Smith-Jones" }
        profile.activity.onBackPressedDispatcher.onBackPressed()
        SignedInStart.waitFor("the new full name on the profile", shown = ::texts) {
            shown(ProfileFragment::class.java) != null && "Anastasia Smith-Jones" in texts()
        }
    }

    /** A full name saved while the account can't be reached stays as it was, and the editor says it was not saved. */
    @Test
    fun fullNameNotSavedIsToldSo() {
        val account = SignedInStart.user()
        val profile = SignedInStart.openProfile(account)
        SignedInStart.waitFor("the profile") { profile.shown() is ProfileFragment }
        (profile.shown() as ProfileFragment).binding.emailEditText.performClick()
        SignedInStart.waitFor("the full-name editor") { profile.shown() is FullNameFragment }
        val full = profile.shown() as FullNameFragment
        full.binding.lastName.setText("Smith-Jones")
        PushStart.setOnline(false)
        full.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.editDisplayNameActionbar, 0)
        val told = profile.activity.getString(R.string.error_generic)
        SignedInStart.waitFor("the failed save told", shown = profile::texts) { told in profile.texts() }
        assertEquals("Smith", account.lastName)
    }

    /** Each filled field shows its label (its TextInputLayout's hint, drawn) above its value; the country its name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun filledFieldsShowTheirLabels() {
        val account = SignedInStart.user().apply { legalFirstName = "Anastasia"; phoneNumber = "+64215550101" }
        // The phone has a network, so the sign-in's follow-up work (which stores the supported countries) runs.
        PushStart.setOnline(true)
        val profile = SignedInStart.openProfile(account)
        SignedInStart.waitFor("the filled fields", shown = profile::texts) { "+64215550101" in profile.texts() }
        val fields = with((profile.shown() as ProfileFragment).binding) {
            listOf(titleEditText to "Title", emailEditText to "Full name", phoneEditText to "Preferred name",
                workplaceEditText to "Identity", firstNameEditText to "Phone number", positionEditText to "E-mail")
        }
        assertEquals(listOf("Dr", "Anastasia Smith", "Ana", "+64215550101", "ana@example.org"),
            fields.map { it.first.text.toString() }.filterIndexed { i, _ -> i != 3 })
        for ((field, label) in fields) {
            val layout = field.parent.parent as TextInputLayout
            assertEquals(label, layout.hint.toString())
            assertTrue(label, field.text!!.isNotEmpty() && layout.isHintEnabled && layout.isShown)
            // The label is drawn above the value's first line: ink there, unlike the background at the band's end.
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888).also { layout.draw(Canvas(it)) }
            val textTop = IntArray(2).also(field::getLocationInWindow)[1] - IntArray(2).also(layout::getLocationInWindow)[1] +
                field.extendedPaddingTop
            val background = bitmap.getPixel(layout.width - 2, textTop / 2)
            val ink = (0 until textTop).sumOf { y -> (0 until layout.width / 2).count { x -> !SignedInUser.sameColor(background, bitmap.getPixel(x, y)) } }
            assertTrue("$label: $ink pixels of ink above ${field.text}", ink > 20)
        }
        // The user's country (signed up in NZ) is named in its own row, drawn between the phone number and the e-mail.
        with((profile.shown() as ProfileFragment).binding) {
            SignedInStart.waitFor("the country's name", shown = { countryInputLayout.hint }) { countryInputLayout.hint == "New Zealand" }
            fun View.y() = IntArray(2).also(::getLocationInWindow)[1]
            val row = countryInputLayout
            val bitmap = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }
            val background = bitmap.getPixel(row.width - 2, row.height / 2)
            val ink = (row.height / 4 until row.height * 3 / 4).flatMap { y -> (0 until row.width / 2).map { x -> bitmap.getPixel(x, y) } }.filterNot { SignedInUser.sameColor(background, it) }
            assertTrue("${row.height} high", row.isShown && row.y() >= firstNameEditText.y() + firstNameEditText.height && row.y() + row.height <= positionEditText.y())
            assertTrue("${ink.size} pixels of ink", ink.size > 20 && ink.maxOf { ColorUtils.calculateContrast(it, background) } >= 4.5)
        }
    }

    /**
     * The photo: "Edit" opens the gallery sheet, which asks for the phone's photos and shows them; the tapped one opens
     * in the crop screen, whose Save uploads it (the backend keeps it) and the profile shows it (its pixels, drawn).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoIsPickedUploadedAndShown() {
        val account = SignedInStart.user()
        val (screen, crop) = pickAndCrop(account)
        save(screen, crop)
        val image = screen.binding.profileImageView
        SignedInStart.waitFor("the photo on the profile", shown = { "image ${image.width}x${image.height}" }) {
            val photo = account.pictureFile?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            photo != null && image.details?.profileImageUrl?.contains("/api/users/${account.userId}/picture") == true &&
                image.width > 0 && image.height > 0 &&
                SignedInUser.sameColor(photo.getPixel(photo.width / 2, photo.height / 2), SignedInUser.drawnColor(image))
        }
    }

    /** A photo saved while the device is offline is kept; once a network is back, the queued upload sends it. */
    @Test
    fun photoSavedOfflineIsUploadedOnceOnline() {
        val account = SignedInStart.user()
        val (screen, crop) = pickAndCrop(account)
        PushStart.setOnline(false)
        save(screen, crop)
        val work = WorkManager.getInstance(crop)
        val state = { work.getWorkInfosByTag("UpdateUserProfileWorker").get().singleOrNull()?.state }
        SignedInStart.waitFor("the upload queued, waiting for a network", shown = state) { state() == WorkInfo.State.ENQUEUED }
        assertNull(account.pictureFile)

        PushStart.setOnline(true)
        SignedInStart.waitFor("the photo uploaded", shown = state) { account.pictureFile != null && state() == WorkInfo.State.SUCCEEDED }
    }

    /** My profile opened; "Edit" opens the gallery sheet (the phone's photos allowed), the second photo the crop screen, laid out. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun pickAndCrop(account: backend.Store.Account): Pair<ProfileFragment, CropImageActivity> {
        DevicePhotos.install("Camera/IMG_1.jpg", "Camera/IMG_2.jpg")
        val opened = SignedInStart.openProfile(account)
        val profile = opened.activity
        SignedInStart.waitFor("the profile") { opened.shown() is ProfileFragment }
        val screen = opened.shown() as ProfileFragment
        screen.binding.editProfileTextView.performClick()
        SignedInStart.waitFor("the gallery sheet") { screen.childFragmentManager.findFragmentByTag("bottom-sheet-tag")?.view != null }
        AppStart.answerPermissionRequest(profile)
        val grid = (screen.childFragmentManager.findFragmentByTag("bottom-sheet-tag") as GalleryComposeFragment)
            .requireView().requireViewById<ComposeView>(R.id.upload_gallery_compose_view).getChildAt(0) as ViewRootForTest
        fun photo() = generateSequence(listOf(grid.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }
            .flatten().firstOrNull { SemanticsProperties.ContentDescription in it.config && it.config[SemanticsProperties.ContentDescription] == listOf("IMG_2.jpg") }
        SignedInStart.waitFor("the phone's photos") { grid.measureAndLayoutForTest(); photo() != null }
        photo()!!.config[SemanticsActions.OnClick].action!!()

        val crop = SignedInStart.follow(profile, CropImageActivity::class.java)
        // The crop area is added once the screen has its size (during a layout pass) and laid out in a later frame, as
        // the user sees it; a device draws frames on, the host lays out only views whose chain up to the window asks.
        val area = crop.viewBinding.cropImageLayout
        SignedInStart.waitFor("the photo to crop", shown = { "image ${area.imageView.drawable}, area ${area.cropArea.width}" }) {
            generateSequence<View>(area) { it.parent as? View }.forEach { it.forceLayout() }
            crop.window.decorView.requestLayout()
            area.imageView.drawable != null && area.cropArea.width > 0
        }
        return screen to crop
    }

    /** The crop screen's Save; its result handed back to My profile. */
    private fun save(screen: ProfileFragment, crop: CropImageActivity) {
        val profile = screen.requireActivity()
        shadowOf(crop).clickMenuItem(R.id.menuSaveImage)
        SignedInStart.waitFor("the crop saved") { crop.isFinishing }
        val request = shadowOf(profile).nextStartedActivityForResult
        (profile as ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** On a 360x640 dp phone My profile scrolls to the user's workspace; the tapped row opens its profile. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun workspaceIsReachedAndOpenedOnAPhone() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Smith")
        ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")
        val profile = SignedInStart.openProfile(ana.account)
        SignedInStart.waitFor("the workspace on the profile", shown = profile::texts) { "Ward 5" in profile.texts() }
        val screen = profile.shown() as ProfileFragment
        SignedInStart.waitFor("the workspace row laid out") { screen.binding.recyclerView.getChildAt(0)?.height ?: 0 > 0 }
        val row = screen.binding.recyclerView.getChildAt(0)
        // The user's swipe to the end of the profile.
        screen.binding.contentScrollView.run { scrollTo(0, getChildAt(0).height - height) }
        val onScreen = Rect()
        SignedInStart.waitFor("the workspace row on screen", shown = { "$onScreen of ${row.height}" }) {
            row.getGlobalVisibleRect(onScreen) && onScreen.height() == row.height
        }
        row.performClick()
        val workspace = SignedInStart.follow(profile.activity, WorkspaceProfileActivity::class.java)
        SignedInStart.waitFor("the workspace's profile", shown = { SignedInStart.texts(workspace.window.decorView) }) {
            "Ward 5" in SignedInStart.texts(workspace.window.decorView)
        }
    }

    @Test
    fun professionIsShownAndRemoved() {
        val account = SignedInStart.user()
        val profile = SignedInStart.openProfession(account)
        (profile.shown() as ProfessionFragment).binding.saveText.performClick()
        SignedInStart.waitFor("the profession to be removed") { account.professions.isEmpty() }
        SignedInStart.waitFor("the profile without it", shown = profile::texts) {
            profile.shown() is ProfileFragment && profile.texts().none { "Registered nurse" in it }
        }
    }
}
