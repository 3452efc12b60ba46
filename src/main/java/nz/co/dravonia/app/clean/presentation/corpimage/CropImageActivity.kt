/*
 * Runs a screen that decodes the image named by the launching intent's URI through the view model
 * and lets the user save the crop from the toolbar. A fresh start decodes the intent URI in
 * onCreate. After recreation, onRestoreInstanceState decodes again and passes the saved bundle so
 * the crop state comes back. onSaveInstanceState writes the URI and the crop layout state into
 * that bundle. The save item is visible only while the view model reports the image as decoded.
 */
package nz.co.dravonia.app.clean.presentation.corpimage

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.crop.CropImageViewModel
import databinding.CropImageBinding
import app.conversation4.ActivityInjector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

private const val SAVED_STATE_INITIAL_IMAGE_URI = "raw_image_uri"

class CropImageActivity : ActivityInjector(1) {

    private val viewModel by viewModels<CropImageViewModel>()
    lateinit var viewBinding: CropImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CropImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs only on a fresh start, because a recreated activity reloads its image in
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            val imageUri = intent.data
            if (imageUri != null) lifecycleScope.launch {
                viewModel.decodeImage(this@CropImageActivity, imageUri)
            } else {
                // Without a URI there is nothing to crop, so the screen closes.
                finish()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val imageUri = Uri.parse(savedInstanceState.getString(SAVED_STATE_INITIAL_IMAGE_URI))
        if (imageUri != null) lifecycleScope.launch {
            viewModel.decodeImage(this@CropImageActivity, imageUri, savedInstanceState)
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SAVED_STATE_INITIAL_IMAGE_URI, intent.data?.toString())
        // The crop layout's state is merged into the same bundle that decodeImage receives on
        // restore.
        viewBinding.cropImageLayout.getState().let { persistentState -> outState.putAll(persistentState) }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_image, menu)
        val saveMenuItem = menu.findItem(R.id.menuSaveImage)
        // Keeps the save item hidden until decoding reports true. The CREATED state keeps the
        // collection running while the activity is stopped but not destroyed.
        viewModel
            .decodingStateView
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { isDecoded -> saveMenuItem.isVisible = isDecoded }
            .launchIn(lifecycleScope)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuSaveImage) lifecycleScope.launch {
            viewModel.saveImage(this@CropImageActivity)
        }
        return super.onOptionsItemSelected(item)
    }
}
