/*
 * Shows the activity-scoped view model's directories list as a four-column image grid, with an
 * empty-state text shown when the list is empty. onCreateView reads the maximum photo count from
 * the arguments, binds the layout by hand and attaches the adapter. onViewCreated then collects
 * the list and submits each emission to that adapter, so it needs the binding set up first.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.R
import app.ui.binding.ContentListBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A fragment to display a photo grid.
 */
class PhotoGridFragment : Fragment(), PhotoGridHost {

    private lateinit var binding: ContentListBinding

    private val viewModel: GalleryViewModel by activityViewModels()

    /**
     * Lazy, so it is built at its first use in onCreateView, after maxPhotoNum has been read from
     * the arguments; built earlier, it would carry DEFAULT_VALUE instead.
     */
    private val photoAdapter by lazy { PhotoAdapter(this).also { it.maxPhotoNum = maxPhotoNum } }

    private var maxPhotoNum: Int = DEFAULT_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing bundle gives DEFAULT_VALUE, and a bundle without the key gives 0 from getInt,
        // which equals DEFAULT_VALUE.
        maxPhotoNum = arguments?.getInt("arg-max-photo-num") ?: DEFAULT_VALUE

        val inflated = inflater.inflate(R.layout.fragment_recycler_photos, container, false)
        // The id looked up last, reported if that view is missing.
        var missingId = R.id.empty_view
        val emptyView = ViewBindings.findChildViewById<TextView>(inflated, R.id.empty_view)
        if (emptyView != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflated, R.id.recycler_view)
            if (recyclerView != null) {
                binding = ContentListBinding(inflated as ConstraintLayout, emptyView, recyclerView, 1)
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                binding.recyclerView.adapter = photoAdapter
                // With no item animator, list updates redraw items without change animations.
                binding.recyclerView.itemAnimator = null
                return binding.root
            }
        }
        // Reached only when one of the two lookups returned null; the message names that view's
        // resource.
        throw NullPointerException(
            "Missing required view with ID: " + inflated.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val directories = viewModel.directories
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least RESUMED and restarts each
            // time it returns to that state; the coroutine ends with the view's lifecycle.
            directories.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                // The empty text is toggled before the list reaches the adapter, so an empty list
                // shows the text over an empty grid.
                binding.emptyText.isVisible = (it as List<*>).isEmpty()
                withContext(Dispatchers.Main) {
                    @Suppress("UNCHECKED_CAST") photoAdapter.submitList(it as List<AvailableImage>)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
