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

class ContactConversationFragment : HiltFragment(), StringResultListener {
  private lateinit var binding: ContactDetailBinding

  /**
   * The view model is scoped to this fragment and is kept across configuration changes.
   */
  private val viewModelDelegate by viewModels<ConversationViewModel2>()

  fun getViewModel(): ConversationViewModel2 = viewModelDelegate


  @JvmField var marker: Marker? = null
  @JvmField var finishWhenSent = false


  @JvmField var navigator: Navigator2? = null

  val menuId: Int = -1

  private val contactListAdapter: WorkspaceAdapter by lazy { WorkspaceAdapter(null) }

  /**
   * The watch is skipped when offline; hasNetworkAccess has already shown the snackbar.
   */
  override fun onResult(value: String) {
    if (hasNetworkAccess()) {
      val viewModel = getViewModel()
      viewModel.viewModelScope.launch(viewModel.dispatcher) {
        detailsWatchSecond(
          onMatched = { throwable -> viewModel.handleResult(throwable) },
          onFailed = { throwable -> viewModel.handleFailure(throwable) },
        )
      }
    }
  }

  /**
   * When offline this also shows a snackbar, so callers only need to return on false.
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

    // Action 0 makes the toolbar close icon act as back.
    binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))

    contactListAdapter.selectable = false

    binding.contactList.layoutManager = LinearLayoutManager(context)
    binding.contactList.adapter = contactListAdapter


    val viewModel = getViewModel()
    // State and events are handled only while the view is RESUMED, and collection stops with the
    // view lifecycle.
    viewModel.stateFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach(::stateChanged)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.eventFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach(::eventReceived)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // requireArguments throws if no arguments were set. A missing user id becomes an empty string.
    val targetId = requireArguments().getString("arg-user-id").orEmpty()
    finishWhenSent = requireArguments().getBoolean("arg-finish-when-send-message")

    // Loader failures are reported through ErrorEmitter as events rather than replacing the state.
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
