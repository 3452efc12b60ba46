/*
 * Shows a list of logged SignalR entries and reacts to the live SignalR connection state. onCreate
 * binds a text view and a RecyclerView, feeds the adapter from InboxViewModel(dao).contacts
 * through SignalRLogListObserver, and attaches an adapter data observer. That observer is
 * registered in onCreate and removed in onDestroy. Connection state comes from a chain of casts
 * down to SignalRSocketDataSource's stateFlow. It is collected only while the activity is resumed.
 */
package nz.co.dravonia.app.ui.profile.settings

import app.ui.adapters.SignalRLogAdapter
import app.ui.adapters.SignalRLogDiffCallback
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.auth2.ConnectionStatusInteractor
import app.videocall.support.GeneratedActivityBase
import connection.SignalRSocketDataSource
import app.notifications.SignalRLogListObserver
import app.data.SignalRLogDao
import app.chat.externalchat.InboxViewModel
import javax.inject.Inject
import app.ui.binding.ContentListBinding
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.DividerItemDecoration
import app.notifications.ClearSignalRLogMenuListener
import app.device.error.SignalRRepository
import app.sync2.SyncManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.notifications.SignalRLogInitializer
import signalr.SignalRStatusCollector
import sync.SignalRConnectionManager

class SignalRLogActivity : GeneratedActivityBase(5) {

    @Inject
    lateinit var dao: SignalRLogDao

    @Inject
    lateinit var logService: SyncManager

    @Inject
    lateinit var connectionStatusInteractor: ConnectionStatusInteractor

    lateinit var binding: ContentListBinding
    /**
     * Built with the activity, so it exists before onCreate assigns it to the RecyclerView.
     */
    val adapter = SignalRLogAdapter(SignalRLogDiffCallback())

    /**
     * Lazy caches the first instance, so the object registered in onCreate is the very one
     * unregistered in onDestroy.
     */
    val adapterDataObserver: RecyclerView.AdapterDataObserver by lazy { SignalRLogInitializer(this, 0)() as RecyclerView.AdapterDataObserver }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is passed, so the root's layout params are not resolved against a container
        // before setContentView.
        val view = layoutInflater.inflate(2131558470, null, false)
        // The id looked up last names the view that is missing from the layout.
        var missingId = 2131362204
        // The run block yields null at the first missing view; otherwise it yields the
        // ConstraintLayout from also, which becomes the content view.
        val root = run {
            val textView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131363262
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run null
            (view as ConstraintLayout).also {
                binding = ContentListBinding(it, textView, recyclerView, 0)
            }
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(root)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Declares that adapter changes do not alter the RecyclerView's own size, letting it skip
        // re-measuring itself on item updates.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))

        // The view model is constructed directly here, so each call to onCreate builds a fresh one
        // around the injected dao.
        InboxViewModel(
            dao
        ).contacts.observe(this, SignalRLogListObserver(this))

        adapter.registerAdapterDataObserver(adapterDataObserver)

        // Each cast throws ClassCastException if the injected interactor or its inner objects are
        // of other types.
        val statusFlow = (((connectionStatusInteractor as SignalRConnectionManager)
            .signalRRepository as SignalRRepository)
            .socketDataSource as SignalRSocketDataSource)
            .stateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        // Collection runs in lifecycleScope and is cancelled on destroy; flowWithLifecycle pauses
        // it below RESUMED and restarts it on resume.
        statusFlow.onEach(SignalRStatusCollector(this)).launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_signalr_log, menu)

        val share = menu.findItem(R.id.action_share)
        // The safe call skips wiring when the inflated menu has no item with that id.
        share?.setOnMenuItemClickListener(ClearSignalRLogMenuListener(this))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer registered in onCreate so the adapter, a field of this activity,
        // keeps no callback into it.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
