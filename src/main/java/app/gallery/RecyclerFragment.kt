/*
 * Shows the activity-scoped view model's folders as a two-column grid. onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated, which relies on that binding, sets the
 * layout manager and starts collecting folders for the view's lifetime.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentRecyclerBinding
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * A fragment to display a two-column grid.
 */
class RecyclerFragment : Fragment(), RecyclerHost {

    private lateinit var binding: FragmentRecyclerBinding

    val viewModel: GalleryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, which only supplies layout parameters.
        val inflated = inflater.inflate(R.layout.fragment_recycler, container, false)
        // findChildViewById searches below the root, so the recycler must be a descendant of it;
        // if it is absent, the exception names the id's resource.
        val recyclerView =
            ViewBindings.findChildViewById<RecyclerView>(inflated, R.id.recycler_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflated.resources.getResourceName(
                        R.id.recycler_view
                    )
                )
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = FragmentRecyclerBinding(
            inflated as androidx.constraintlayout.widget.ConstraintLayout,
            recyclerView
        )
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.recyclerView
        // Set on each onViewCreated, because every newly inflated RecyclerView starts without a
        // layout manager.
        recycler.layoutManager = GridLayoutManager(context, 2)

        val events = viewModel.folders
        viewLifecycleOwner.lifecycleScope.launch {
            // The folder list is collected only while the fragment's view is at least STARTED. Each one is passed
            // to a new directory adapter on the recycler.
            events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    val directories = value as List<Any?>
                    // Every element is cast to Directory for this log line, so a list holding
                    // another type fails here, before the adapter is set.
                    Timber.d("directories = ${directories.size}, " + directories.joinToString(",") { (it as Directory).name })
                    // A new adapter is built for each emission rather than updating the old one,
                    // so every visible row is bound again from the new list.
                    recycler.adapter = DirectoryAdapter(directories, this@RecyclerFragment)
                }
        }
    }
}
