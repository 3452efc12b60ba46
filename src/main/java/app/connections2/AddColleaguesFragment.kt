/*
 * Inflates the colleague search layout, looks up each required child view by id and builds a
 * FragmentSearchColleaguesBinding from them, then hands those views to the base class through the
 * getter overrides. After the view exists, onViewCreated makes the binding's toolbar the
 * activity's action bar and starts three coroutines in lifecycleScope. One coroutine forwards
 * search text changes. The other two forward contactsViewModel's contacts and selected state
 * flows. Each stream is collected by a ViewStateCollector built with a different integer (2, 0 and
 * 1). binding must be assigned by onCreateView before onViewCreated or any getter runs.
 */
package app.connections2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.databinding.FragmentSearchColleaguesBinding
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.appcompat.queryTextChanges
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import androidx.viewbinding.ViewBindings

class AddColleaguesFragment : InjectedDialogFragment() {
    /**
     * These read binding on each call, so they are called only after onCreateView assigns it.
     * Because binding is lateinit, calling any of them earlier throws.
     */
    override fun getEmptyStateView(): EmptyStateView = binding.emptyView
    override fun getActionButton(): Button = binding.emptyButton
    override fun getContentLayout(): LinearLayout = binding.mainView
    override fun getLoadingLayout(): LinearLayout = binding.loadingLayout
    override fun getMessageView(): TextView = binding.messageView
    override fun getProgressBar(): ProgressBar = binding.progressBar
    override fun getRecyclerView(): RecyclerView = binding.recycler
    override fun getFooterLayout(): LinearLayout = binding.resultsLayoutView

    /**
     * Assigned only on the success path of onCreateView, so a missing child view leaves it unset
     * and the method throws instead.
     */
    lateinit var binding: FragmentSearchColleaguesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the container attaches the view later and the returned view is
        // the layout root itself.
        val view = inflater.inflate(2131558633, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131362371
        // Each lookup leaves this block through return@run when its view is missing, so control
        // falls to the throw below with id holding the last id tried; for example, a missing
        // search view leaves id at 2131363365, and the message names that resource.
        run {
            val button = ViewBindings.findChildViewById<Button>(view, 2131362371) ?: return@run
            id = 2131362434
            val emptyStateView = ViewBindings.findChildViewById<EmptyStateView>(view, 2131362434) ?: return@run
            id = 2131362540
            val secondButton = ViewBindings.findChildViewById<Button>(view, 2131362540) ?: return@run
            id = 2131362662
            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362662) ?: return@run
            id = 2131362964
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362964) ?: return@run
            id = 2131362970
            val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362970) ?: return@run
            id = 2131363092
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363092) ?: return@run
            id = 2131363238
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363238) ?: return@run
            id = 2131363264
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363264) ?: return@run
            id = 2131363265
            val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363265) ?: return@run
            id = 2131363365
            val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131363365) ?: return@run
            id = 2131363631
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363631) ?: return@run
            // The cast requires the inflated root to be a LinearLayout and throws
            // ClassCastException otherwise.
            binding = FragmentSearchColleaguesBinding(
                view as LinearLayout, button, emptyStateView, secondButton, imageView, firstLayout,
                secondLayout, textView, progressBar, recyclerView, thirdLayout, searchView, toolbar
            )
            // run is inline, so this returns from onCreateView itself and skips the throw.
            return binding.root
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no activity or its activity is not an AppCompatActivity.
        val activity = getActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

        // skipInitialValue drops the query emitted on subscription, so only later text changes are
        // forwarded; with no flowWithLifecycle, this collection keeps running until lifecycleScope
        // is cancelled.
        lifecycleScope.launch {
            binding.searchView.queryTextChanges().skipInitialValue()
                .collect(ViewStateCollector(this@AddColleaguesFragment, 2))
        }

        val contactsStateFlow = contactsViewModel.contactsStateFlow
        lifecycleScope.launch {
            // Collection stops when the lifecycle falls below STARTED and restarts when it
            // returns, so updates are not delivered while the fragment is stopped.
            contactsStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(ViewStateCollector(this@AddColleaguesFragment, 0))
        }

        val selectedStateFlow = contactsViewModel.selectedStateFlow
        lifecycleScope.launch {
            selectedStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(ViewStateCollector(this@AddColleaguesFragment, 1))
        }
    }
}
