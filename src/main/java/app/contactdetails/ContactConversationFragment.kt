/*
 * Shows a contact's details and lets the user open a conversation with them. On view creation it
 * binds the layout, starts collecting the view model's state and event flows, and launches the
 * contact load for the user id passed in the arguments. States go to ContactDetailUpdate; events
 * either open the conversation and finish the activity, show an error snackbar or switch the block
 * loading indicator. Clicks from ClickDispatcher and the result callback reach the view model only
 * after hasNetworkAccess confirms a connection.
 */
package app.contactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.ui.adapters.WorkspaceAdapter
import app.dialog.StringResultListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.ui.binding.ContactDetailBinding
import app.ui.viewmodel.FragmentClickLambda
import app.consent.state.ErrorEvent
import app.consent.state.ForgotPasswordEvent
import app.consent.state.ViewState
import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.toAppThrowable

class ContactConversationFragment : HiltFragment(), StringResultListener {
  /**
   * Set in onCreateView; reading it before that throws because it is lateinit.
   */
  lateinit var binding: ContactDetailBinding

  private val viewModelDelegate by viewModels<ConversationViewModel2>()

  fun getViewModel(): ConversationViewModel2 = viewModelDelegate


  @JvmField var marker: Marker? = null
  /**
   * Read from the arguments in onViewCreated, before event collection can start at RESUMED, so
   * NavigateToConversation sees the passed value.
   */
  @JvmField var finishWhenSent = false


  @JvmField var navigator: Navigator2? = null

  val menuId: Int = -1

  val contactListAdapter: WorkspaceAdapter by lazy { WorkspaceAdapter(null) }

  /**
   * The returned string is not used; any result triggers the same network-gated watch as click
   * action 2, but with the refresh handlers.
   */
  override fun onResult(value: String) {
    if (hasNetworkAccess()) {
      val viewModel = getViewModel()
      viewModel.viewModelScope.launch(viewModel.dispatcher) {
        detailsWatchSecond(viewModel,
          onMatch = { state -> contactRefresh(state, viewModel) },
          onFailure = { throwable -> refreshError(throwable, viewModel) },
        )
      }
    }
  }

  /**
   * Returns the connection status and, when offline, shows the no-internet snackbar as a side
   * effect, so callers need no message of their own.
   */
  fun hasNetworkAccess(): Boolean {
    val hasAccess = getViewModel().networkStatusInteractor.isConnected()
    if (!hasAccess) {
      showSnackbar(
        length = 0,
        this,
        message = getString(R.string.no_internet),
      )
    }

    return hasAccess
  }


  companion object {
    const val FIRST_INDEX = 0
  }

  /** Binds each view state to the screen (ContactDetailUpdate). */
  private fun stateChanged(state: ViewState) {
    ContactDetailUpdate(this, state)
  }

  /**
   * Handles the view model's one-off events, as ContactDetailsEffectHandler (the decompiled frame of
   * this function) does; other event types are ignored.
   */
  private fun eventReceived(event: ForgotPasswordEvent) {
    when (event) {
      is NavigateToConversation -> {
        // With finishWhenSent set the conversation is not opened, but the activity finishes either
        // way.
        if (!finishWhenSent) {
          (checkNotNull(navigator) as IntentNavigator)
            .openConversation(requireActivity(), event.conversationId, null, null, null)
        }
        activity?.finish()
      }
      // An error without a throwable (or without a message) shows nothing.
      is ErrorEvent -> event.error?.toAppThrowable()?.message?.let { showSnackbar(0, this, it) }
      is BlockLoadingState -> {
        binding.blockViewLoading.setVisible(event.loading)
        binding.blockView.setVisible(!event.loading)
      }
      else -> Unit
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    DataBindingUtil.inflate<ContactDetailBinding>(
      inflater,
      R.layout.contact_detail,
      container,
      false,
    ).also { contactDetailBinding ->
      binding = contactDetailBinding
    }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.navigationIcon =
      VectorDrawableCompat.create(
        resources,
        R.drawable.vector_close,
        requireContext().theme,
      )

    // Action 0 presses back on the activity.
    binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))

    contactListAdapter.selectable = false

    binding.contactList.layoutManager = LinearLayoutManager(context)
    binding.contactList.adapter = contactListAdapter


    val viewModel = getViewModel()
    // Both flows are collected only while the view is resumed, stop with the view's lifecycle, and
    // flowWithLifecycle restarts collection on each resume.
    viewModel.stateFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach(::stateChanged)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.eventFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach(::eventReceived)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // A missing user id becomes an empty string; requireArguments throws if the fragment has no
    // arguments at all.
    val targetId = requireArguments().getString("arg-user-id").orEmpty()
    finishWhenSent = requireArguments().getBoolean("arg-finish-when-send-message")

    // Runs in the view model's scope, so the load survives a configuration change; the loader and
    // error emitter are passed to FragmentClickLambda, which is invoked with this coroutine's
    // scope.
    viewModel.viewModelScope.launch(viewModel.dispatcher) { FragmentClickLambda(
      {
        WorkspaceConversationLoader(viewModel, targetId).load()
      },
      { throwable ->
        ErrorEmitter(viewModel).emit(throwable)
      },
    )(this) }
  }
}
