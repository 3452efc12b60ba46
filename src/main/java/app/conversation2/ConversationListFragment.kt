/*
 * Runs the conversation list screen. onViewCreated binds the layout, wires the adapter,
 * pull-to-refresh, row swipes and the toolbar menu, then starts the presenter's coroutines and its
 * session-state collection. User actions arrive in handleEffect. It checks the presenter's
 * connectivity first, then sends each action kind to a confirm dialog, a toast, a radio-choice
 * dialog or a coroutine task in the fragment's lifecycle scope. The presenter holds this fragment
 * as its context provider, and the action-mode handler holds it as a weakly referenced listener.
 * onDestroyView clears that reference, and onStop and onViewCreated reset the selection.
 */
package app.conversation2

import app.conversation2.ConversationActionCoroutine
import app.ui.adapters.ConversationListAdapter
import app.ui.adapters.NewChatClickHandler
import app.ui.adapters.GenderItemClickListener
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import banners.MessageBanner
import banners.dismiss
import app.conversations.events.ConversationActionType
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode
import data.AccountRepositoryImpl
import data.store
import databinding.LayoutBinding
import app.dialog.RadioChoiceDialog
import events.ConversationMessageEvent
import nz.co.dravonia.app.infrastructure.utils.ConversationMenuHost
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.IntentNavigator
import navigation.Navigator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConversationMuteOption
import nz.co.dravonia.app.infrastructure.utils.ConversationListener
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.ClearBadge
import nz.co.dravonia.app.infrastructure.utils.CanRefresh
import nz.co.dravonia.app.infrastructure.utils.Unpin
import nz.co.dravonia.app.infrastructure.utils.ConversationAction
import nz.co.dravonia.app.infrastructure.utils.DividerDecoration
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.Pin
import nz.co.dravonia.app.infrastructure.utils.ShowMuteOptions
import nz.co.dravonia.app.infrastructure.utils.showToast
import nz.co.dravonia.app.infrastructure.utils.UnMute
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.whenStarted
import remote.AccountStore
import remote.sessionSource
import remote.StoreFlow
import sessions.SessionManager
import viewmodels.ConversationsViewModel
import viewmodels.conversations
import viewmodels.MuteOptionsViewModel
import viewmodels.state

class ConversationListFragment : HiltConversationFragment(), ContextProvider,
    GenderItemClickListener, ConversationListener, CanRefresh {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding
    /**
     * Both view models are scoped to this fragment by viewModels() and created lazily on first
     * access, which happens in onViewCreated.
     */
    private val conversationsViewModel: ConversationsViewModel by viewModels()
    private val muteOptionsViewModel: MuteOptionsViewModel by viewModels()
    override val layoutResId: Int = 2131558566
    override val trackingMode: ConversationActionType = ConversationActionType.CREATE_DESTROY

    /**
     * Injected, and passed into each new ConversationListAdapter built in onViewCreated.
     */
    @Inject
    lateinit var imageUrlResolver: Marker

    /**
     * Rebuilt in every onViewCreated from the fragment's context.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * A new adapter is built on every view creation, with this fragment as its listener.
     */
    lateinit var conversationAdapter: ConversationListAdapter

    /**
     * Injected as ConversationMenuHost but cast to ConversationActionMode at every use, so an
     * injected object of any other type throws ClassCastException.
     */
    @Inject
    lateinit var actionModeHandler: ConversationMenuHost

    /**
     * Gives the action code its connectivity check, pin limit fields, dispatcher and repositories;
     * onViewCreated makes this fragment its context provider.
     */
    @Inject
    lateinit var presenter: ConversationManager

    /**
     * Only read in this class: onPause dismisses it when it is non-null.
     */
    var impressionTracker: MessageBanner? = null

    /** The open mute-options dialog's listener, which the dialog holds only weakly: kept here while the list lives. */
    private var muteOptionsListener: ConversationItem? = null

    /**
     * Every action needs a connection. With no connection, the only result is a toast and the
     * action is dropped. With a connection, Unpin asks for confirmation, Pin checks the limit,
     * ShowMuteOptions opens a choice dialog, and UnMute and ClearBadge start coroutine tasks. Any
     * other action type reaches the empty else branch and does nothing.
     */
    fun handleEffect(effect: ConversationAction) {
        val presenter = this.presenter
        if (!presenter.connectivity.isConnected()) {
            // The presenter's context provider is cast back to this class; onViewCreated sets it
            // to this fragment, so the cast holds once the view has been created.
            val fragment = presenter.requireContextProvider() as ConversationListFragment
            showToast(
                0,
                fragment,
                fragment.getString(2132019061)
            )
        } else {
            when (effect) {
                is Unpin -> {
                    // The unpin only runs after the user confirms; because it is launched in
                    // lifecycleScope, it is cancelled if the fragment is destroyed before it
                    // finishes.
                    val onConfirm = { lifecycleScope.launch { ConversationActionCoroutine(this@ConversationListFragment, effect, presenter).run() } }
                    // Declining clears the selection in the action-mode handler, so the chosen row
                    // does not stay selected.
                    val onCancel = { (actionModeHandler as ConversationActionMode).resetSelection() }
                    val fragment = presenter.requireContextProvider() as ConversationListFragment
                    showAlertDialog(
                        fragment.requireContext(),
                        null,
                        fragment.getString(2132017531),
                        ActionItem(
                            fragment.getString(2132017854),
                            onConfirm
                        ),
                        ActionItem(
                            fragment.getString(2132017330),
                            onCancel
                        ),
                        null,
                        null,
                        false,
                        226
                    )
                }

                is Pin -> if (!presenter.limitReached) {
                    // Pinning goes ahead only while limitReached is false. The task runs on
                    // lifecycleScope's default main dispatcher, unlike UnMute, which uses the
                    // presenter's dispatcher.
                    lifecycleScope.launch(
                        block = LimitedActionTask(this, null, effect, presenter)
                    )
                } else if (presenter.limit != null) {
                    // The limit is converted to Int and used both as the plural quantity and as
                    // the format argument. For example, a limit of 5 selects the plural form for 5
                    // and fills 5 into it.
                    val intValue = presenter.limit!!.toInt()
                    val fragment = presenter.requireContextProvider() as ConversationListFragment
                    showToast(
                        0,
                        fragment,
                        fragment.resources.getQuantityString(
                            2131886092,
                            intValue,
                            Integer.valueOf(intValue)
                        )
                    )
                } else {
                    // Limit reached but no numeric limit known: a fixed message without a count is
                    // shown instead.
                    val fragment = presenter.requireContextProvider() as ConversationListFragment
                    showToast(0, fragment, fragment.getString(2132017594))
                }

                is ShowMuteOptions -> {
                    val fragment = presenter.requireContextProvider() as ConversationListFragment
                    val conversation = effect.conversation
                    // Both button labels read the nullable context, so they come out null when the
                    // fragment is detached; requireContext two lines down throws in that case.
                    val positiveText = fragment.context?.getString(2132018317)
                    val negativeText = fragment.context?.getString(2132017330)
                    // The dialog lists these labels as its radio options, in the order
                    // ConversationMuteOption returns them.
                    val displayNames = ConversationMuteOption.getDisplayNames(fragment.requireContext())
                    val listener = ConversationItem(fragment, conversation)
                    // Quantity 1 selects the singular form of the plural title, since the action
                    // concerns a single conversation.
                    val title = fragment.context?.resources?.getQuantityString(2131886083, 1)
                    val dialog = RadioChoiceDialog()
                    // A fresh Bundle is set first because requireArguments throws when a fragment
                    // has no arguments.
                    dialog.arguments = Bundle()
                    val arguments = dialog.requireArguments()
                    arguments.putString(RadioChoiceDialog.ARG_TAG, "tag-mute-options")
                    arguments.putString(RadioChoiceDialog.ARG_DESCRIPTION, null)
                    arguments.putString(RadioChoiceDialog.ARG_TITLE, title)
                    arguments.putString(RadioChoiceDialog.ARG_OK_BUTTON, positiveText)
                    arguments.putString(RadioChoiceDialog.ARG_CANCEL_BUTTON, negativeText)
                    arguments.putStringArray(RadioChoiceDialog.ARG_LIST_OPTIONS, displayNames)
                    // The dialog holds the listener only through a weak reference, so the dialog
                    // alone does not keep the listener or the fragment alive; the list keeps it.
                    dialog.listener = WeakReference(listener)
                    // Each new dialog replaces the previous listener here, so only the latest
                    // dialog's listener is kept strongly.
                    muteOptionsListener = listener
                    // Back presses and outside touches cannot dismiss it; only its own buttons
                    // close it.
                    dialog.isCancelable = false
                    // Shown through childFragmentManager, so the dialog belongs to this fragment
                    // rather than to the activity.
                    dialog.show(fragment.childFragmentManager, "edit-subject-dialog")
                }

                is UnMute -> {
                    // Runs on the presenter's dispatcher instead of the main thread;
                    // MuteActionHandler switches to the main thread itself when it reports a
                    // failure.
                    lifecycleScope.launch(
                        presenter.dispatcher,
                        block = MuteActionHandler(this, effect, presenter)
                    )
                }

                is ClearBadge -> {
                    // ClearBadge runs on lifecycleScope's default main dispatcher.
                    lifecycleScope.launch(
                        block = BackgroundActionTask(this, null, effect, presenter)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Applied through a task in lifecycleScope, so a call made after the fragment is destroyed has
     * no effect.
     */
    override fun setRefreshing(refreshing: Boolean) {
        lifecycleScope.launch(
            block = RefreshStateTask(this, refreshing, null)
        )
    }

    /**
     * Drops the weak listener that onViewCreated registered, so the action-mode handler cannot
     * call into a fragment without a view; the next onViewCreated registers it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (this.actionModeHandler as ConversationActionMode).listenerRef = null
    }

    /**
     * Clears the activity's support action bar; the cast requires the host activity to be an
     * AppCompatActivity.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity).setSupportActionBar(null)
    }

    /**
     * As a sticky main-thread subscriber, it also gets an event posted before registration.
     * Removing the sticky event at once stops later registrations from getting it again and
     * reopening the conversation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageReceived(event: ConversationMessageEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val conversationId = event.conversationId
        val navigator = this.navigator
        // requireActivity throws if the fragment is not attached. The navigator must be an
        // IntentNavigator for the cast on the next line to succeed.
        val activity = requireActivity()
        (navigator as IntentNavigator).openConversation(activity, conversationId, null, null, null)
    }

    /**
     * Any banner still shown is dismissed as soon as the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        val banner = this.impressionTracker
        banner?.dismiss(3)
    }

    /**
     * Each resume launches a new ResumeTask in lifecycleScope.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(
            block = ResumeTask(this, null)
        )
    }

    /**
     * Resetting on every stop means the list always comes back with nothing selected.
     */
    override fun onStop() {
        super.onStop()
        (this.actionModeHandler as ConversationActionMode).resetSelection()
    }

    /**
     * Binds each required child view by id. A missing id throws NullPointerException naming the
     * resource, as generated view-binding code does. The adapter and the presenter's context
     * provider are assigned before any observer, listener or presenter task is started.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_text_view))
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.empty_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_view))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.create_conversion_fab)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.create_conversion_fab))
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_view_for_announcements)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.empty_view_for_announcements))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.signalResetWarning)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.signalResetWarning))
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.signalResetTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.signalResetTextView))
        val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loadingAnimationView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingAnimationView))
        val cardView2 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.connectivityError)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.connectivityError))
        val view2 = ViewBindings.findChildViewById<View>(view, R.id.viewEmptyKeyboardDebugEnabled)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewEmptyKeyboardDebugEnabled))
        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_conversation_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swipe_refresh_conversation_layout))
        // Arguments follow LayoutBinding's constructor order; the root view must be a
        // ConstraintLayout or the cast throws.
        val viewBinding = LayoutBinding(
            view as ConstraintLayout,
            textView,
            constraintLayout,
            imageView,
            linearLayout,
            recyclerView,
            cardView,
            textView2,
            lottieAnimationView,
            cardView2,
            view2,
            swipeRefreshLayout
        )
        this.binding = viewBinding
        val presenter = this.presenter
        // handleEffect and the action tasks reach this fragment through this provider and cast it
        // back to ConversationListFragment.
        presenter.contextProvider = this
        val resolver = this.imageUrlResolver
        val adapter = ConversationListAdapter(resolver)
        this.conversationAdapter = adapter
        adapter.listener = this
        // The new-chat button opens the conversation creation form, as the empty list's new-chat row does.
        viewBinding.createConversationFab.setOnClickListener { NewChatClickHandler(adapter)() }

        val conversations = conversationsViewModel.conversations
        // One handler class serves both streams, built with 0 for conversations here and with 1
        // for the mute state below.
        val conversationsCallback = ConversationStateHandler(0, this)
        // Conversations and the mute state are both observed only while this view exists.
        conversations.observe(viewLifecycleOwner, Observer { if (it != null) conversationsCallback(it) })
        val muteState = muteOptionsViewModel.state
        val muteStateCallback = ConversationStateHandler(1, this)
        muteState.observe(viewLifecycleOwner, Observer { muteStateCallback(it) })

        val context = context
        this.linearLayoutManager = LinearLayoutManager(context)

        // Pull-to-refresh is delegated to ConversationRefreshListener, which gets this fragment.
        val refreshListener = ConversationRefreshListener(this)
        (viewBinding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(refreshListener)
        (viewBinding.recyclerView as RecyclerView).adapter = this.conversationAdapter
        (viewBinding.recyclerView as RecyclerView).layoutManager = this.linearLayoutManager
        (viewBinding.recyclerView as RecyclerView).itemAnimator = null
        (viewBinding.recyclerView as RecyclerView).setHasFixedSize(true)

        val divider = DividerDecoration(context)
        (viewBinding.recyclerView as RecyclerView).addItemDecoration(divider)
        // Row swipe gestures go through ItemTouchHelper, with SwipeActionCallback holding this
        // fragment as the target of the swipes.
        val swipeCallback = SwipeActionCallback(requireContext(), this)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerView as RecyclerView)

        (this.actionModeHandler as ConversationActionMode).resetSelection()
        val actionModeHandler = this.actionModeHandler

        // Held weakly so the injected handler's reference alone does not keep the fragment alive;
        // onDestroyView sets it back to null.
        val weakRef = WeakReference<ConversationListener>(this)
        (actionModeHandler as ConversationActionMode).listenerRef = weakRef

        val scope = lifecycleScope
        val startTask = PresenterStartTask(presenter, null)
        // The start task runs once per view creation on the presenter's dispatcher and is not
        // paused by lifecycle state.
        scope.launch(presenter.dispatcher, block = startTask)
        // Both tasks are started through the lifecycle scope's state-bound launcher.
        val collectTask = PresenterCollectTask(presenter, null)
        // whenStarted runs the block only while the fragment's lifecycle (not the view's) is at
        // least STARTED, pauses it below that and cancels it on destroy.
        scope.launch(
            block = { lifecycle.whenStarted(collectTask) }
        )
        // Unlike the other two tasks, this one also receives the lifecycle scope itself to launch
        // work in.
        val scopeTask = PresenterScopeTask(presenter, scope, null)
        scope.launch(
            block = { lifecycle.whenStarted(scopeTask) }
        )
        // Reaches the session state through concrete casts: the repository must be an
        // AccountRepositoryImpl, its store an AccountStore and its session source a
        // SessionManager, or ClassCastException is thrown here.
        val store = (presenter.accountRepository as AccountRepositoryImpl).store as AccountStore
        val nonConfidentialFlow =
            (store.sessionSource as SessionManager).stateFlow
        val storeFlow = StoreFlow(nonConfidentialFlow, store, 0)
        // Each session state emitted through StoreFlow goes to SessionStateHandler; the collection
        // runs in lifecycleScope, so it ends when the fragment, not the view, is destroyed.
        storeFlow.onEach(SessionStateHandler(presenter, null)).launchIn(scope)

        // Animate size changes of the announcements container.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(4)
        layoutTransition.setInterpolator(4, AccelerateDecelerateInterpolator())

        val linearLayout2 = viewBinding.announcementsLayout as LinearLayout

        linearLayout2.layoutTransition = layoutTransition
        // The list's toolbar menu (Search) shows while the list is resumed (its tab shown).
        requireActivity().addMenuProvider(ConversationListMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Launched last, after every listener, observer and presenter task above has been set up.
        lifecycleScope.launch(
            block = ViewCreatedTask(this, null)
        )
    }
}
