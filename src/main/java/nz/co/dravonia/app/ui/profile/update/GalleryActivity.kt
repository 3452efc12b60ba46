/*
 * Photo picker screen that lets the user choose images and returns their file paths to the caller.
 * onCreate reads the photo limit, builds the view binding by hand, sets up the toolbar and a
 * horizontal list of selected photos, and then either requests media permissions or opens the
 * picker. Permission results go to GalleryPermissionResultCallback. GalleryViewModel's events and
 * selected images are collected only while the activity is resumed. The send menu item reads the
 * current selection and, after a confirmation dialog, finishes through FinishWithResultLambda.
 */
package nz.co.dravonia.app.ui.profile.update

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Explode
import androidx.viewbinding.ViewBindings
import app.conversation4.ActivityInjector
import app.gallery.GalleryPermissionResultCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import app.gallery.FinishWithResultLambda
import app.gallery.GalleryEventCollector
import app.gallery.GalleryTitleUpdater
import app.gallery.AvailableImage
import app.gallery.GalleryViewModel
import app.gallery.LoadGalleryCoroutine
import app.gallery.RecyclerFragment
import app.gallery.SelectedPhotoAdapter
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.gallery.SelectImageAction
import videocall.changeFragment
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ActivityGalleryBinding
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import app.permissions.MediaPermissionManager
import app.permissions.PermissionState
import app.permissions.PermissionsService

class GalleryActivity : ActivityInjector(24) {
    override fun getLayoutResId(): Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extra the limit is 8, the same as the field's own initializer.
        maxPhotos = intent.getIntExtra("extra-max-num-photos", 8)

        // Looks up the views of the layout; a missing one ends in the exception below.
        val view = layoutInflater.inflate(2131558441, null, false)
        // missingId always holds the id of the lookup about to run, so when a lookup returns null,
        // the exception names exactly that view.
        var missingId = 2131362233
        val coordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362233)
        if (coordinatorLayout != null) {
            missingId = 2131362801
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362801)
            if (animationView != null) {
                missingId = 2131362811
                val button = ViewBindings.findChildViewById<Button>(view, 2131362811)
                if (button != null) {
                    missingId = 2131362812
                    val manageMediasLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362812)
                    if (manageMediasLayout != null) {
                        missingId = 2131363386
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363386)
                        if (recyclerView != null) {
                            missingId = 2131363392
                            val selectedLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363392)
                            if (selectedLayout != null) {
                                missingId = 2131363631
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363631)
                                if (toolbar != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // fails here with a ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = ActivityGalleryBinding(
                                        root, coordinatorLayout, animationView, button,
                                        manageMediasLayout, recyclerView, selectedLayout, toolbar
                                    )
                                    setContentView(root)

                                    setSupportActionBar(binding.toolbar)
                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                    title = getString(R.string.select_photo)

                                    // Hide selected panel if there is no selected photos.
                                    ViewUtils2.setVisible(binding.selectedLayout, false)

                                    // Setup recycler view horizontal.
                                    val selectedPhotoList = binding.recyclerView


                                    selectedPhotoList.apply {
                                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                                        // Reading value builds the SelectedPhotoAdapter on first
                                        // access and returns that same instance on every later
                                        // access.
                                        adapter = this@GalleryActivity.adapter.value
                                    }

                                    // Setup Done button.
                                    binding.button.setOnClickListener { permissionLauncher.launch(permissionsService.mediaPermissions) }


                                    // The injected service must be a MediaPermissionManager, or
                                    // the cast throws. Only NOT_GRANTED triggers a request at
                                    // start; every other state, partial grant included, opens the
                                    // picker directly.
                                    val permissions = (permissionsService as MediaPermissionManager).mediaPermissions
                                    if (PermissionState.NOT_GRANTED == (permissionsService as MediaPermissionManager).permissionState) {
                                        permissionLauncher.launch(permissions)
                                    } else {
                                        setupMediaPicker()
                                    }

                                    // flowWithLifecycle stops collecting when the activity leaves
                                    // RESUMED and restarts on resume. Each event goes to a fresh
                                    // GalleryEventCollector, which receives the current
                                    // continuation through suspendCoroutineUninterceptedOrReturn.
                                    viewModel.events
                                        .flowWithLifecycle(this.lifecycle, Lifecycle.State.RESUMED)
                                        .onEach { event -> suspendCoroutineUninterceptedOrReturn<Unit> { GalleryEventCollector(this, null).invoke(event, it) } }
                                        .launchIn(this.lifecycleScope)


                                    // Each new selection is passed to a fresh GalleryTitleUpdater
                                    // on the same resumed-only terms as the events.
                                    viewModel.selectedImages
                                        .flowWithLifecycle(this.lifecycle, Lifecycle.State.RESUMED)
                                        .onEach { images -> suspendCoroutineUninterceptedOrReturn<Unit> { GalleryTitleUpdater(this, null).invoke(images, it) } }
                                        .launchIn(this.lifecycleScope)
                                    // This return is reached only when all seven lookups found
                                    // their view; every other path ends at the throw.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the id as package:type/name, which makes the missing view
        // readable in the crash.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Scoped to the activity, so the selection outlives configuration changes.
     */
    val viewModel : GalleryViewModel by viewModels()
    // Show limit number of selected photos.
    var maxPhotos: Int = 8
    /**
     * Lazy, so the adapter and its SelectImageAction are created only when onCreate first attaches
     * it.
     */
    val adapter : Lazy<SelectedPhotoAdapter> = lazy { SelectedPhotoAdapter(SelectImageAction(this)) }
    lateinit var binding: ActivityGalleryBinding
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gallery_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.send -> {
                // The selection value is cast to a List, and each item to AvailableImage, keeping
                // the paths in selection order.
                val selectedFilePaths = (viewModel.selectedImages.value as List<*>).map { (it as AvailableImage).path }

                // With nothing selected, the click is consumed and no dialog appears.
                if (selectedFilePaths.isEmpty()) {
                    return true
                }

                // Both action buttons finish with the same paths and differ only in the number
                // they pass: 0 for the "no" label and 1 for "yes send as photo". Cancel does
                // nothing, and the dialog cannot be dismissed without choosing. After the dialog
                // is shown, control falls through to the super call below.
                showAlertDialog(
                    this,
                    message = getString(R.string.dialog_msg_select_send_photo),
                    positiveButton = ActionItem(
                        getString(R.string.no),
                        FinishWithResultLambda(this, selectedFilePaths, 0)
                    ),
                    negativeButton = ActionItem(
                        getString(R.string.yes_send_as_photo),
                        FinishWithResultLambda(this, selectedFilePaths, 1)
                    ),
                    neutralButton = ActionItem(getString(R.string.cancel), {}),
                    cancelable = false
                    )
            }
        }
        return super.onOptionsItemSelected(item)
    }
    @Inject
    lateinit var permissionsService : PermissionsService

    /**
     * The gallery load runs in lifecycleScope, so it is cancelled with the activity. The
     * RecyclerFragment is swapped in with an Explode exit transition.
     */
    fun setupMediaPicker(){
        this.lifecycleScope.launch(block = LoadGalleryCoroutine(this))
        val fragment: Fragment = RecyclerFragment()
        fragment.exitTransition = Explode()
        changeFragment(fragment)
        // Hide manage medias button if user grant permission.
        ViewUtils2.setVisible(
            binding.manageMediasLayout,
            PermissionState.PARTIAL_GRANTED == (permissionsService as MediaPermissionManager).permissionState
        )
    }
    /**
     * Registration happens during field initialization, before onCreate, which meets AndroidX's
     * rule that result launchers are registered before the activity is started.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        // The dispatcher takes any result type; branch 13 re-reads the permission state itself.
        @Suppress("UNCHECKED_CAST")
        GalleryPermissionResultCallback(this)
    )
}
