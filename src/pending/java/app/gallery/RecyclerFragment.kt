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
import app.LongBinaryOperator
import app.R
import app.network.rx.CaptureCallback
import app.coroutines.CoroutineLambda
import app.views.ViewLookup
import kotlinx.coroutines.launch

/**
 * A fragment to display a two-column grid.
 */
class RecyclerFragment : Fragment(), RecyclerHost {

    private lateinit var binding: CaptureCallback

    private val viewModel: GalleryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = inflater.inflate(R.layout.fragment_recycler, container, false)
        // A layout without recycler_view fails here, and the message gives the resource name
        // instead of a null binding later.
        val recyclerView =
            ViewLookup.findChildViewById(inflated, R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflated.resources.getResourceName(
                        R.id.recycler_view
                    )
                )
        // The binding must be assigned before returning. onViewCreated reads it, and an unset
        // lateinit throws.
        binding = CaptureCallback(
            20,
            inflated as androidx.constraintlayout.widget.ConstraintLayout,
            recyclerView
        )
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LongBinaryOperator.log("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the binding's view is not the RecyclerView.
        val recycler = binding.view as androidx.recyclerview.widget.RecyclerView
        recycler.layoutManager = GridLayoutManager(context, 2)

        val events = viewModel.events
        lifecycleScope.launch {
            // Events are collected only while the fragment is at least STARTED. Each one is passed
            // to CoroutineLambda together with the recycler and this fragment.
            events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(CoroutineLambda(22, recycler, this@RecyclerFragment))
        }
    }
}
