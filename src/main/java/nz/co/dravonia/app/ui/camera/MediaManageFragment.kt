/*
 * Runs the screen where newly captured or picked media are reviewed before saving: a pager shows
 * each item full size, with a horizontal thumbnail strip and a caption field below it, and buttons
 * to capture more, submit, save or send. All state lives in the activity-scoped
 * SecureLibraryViewModel. The fragment forwards input to it and collects its flows only while the
 * view is resumed. Results from the launchers go back into the view model through onMediaResult,
 * and the new item list and selected index it emits then redraw the pager, thumbnails and caption.
 * A keyboard watcher on the caption field toggles a done button, and a back press asks before
 * leaving.
 */
package nz.co.dravonia.app.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import capture.CaptureMedia
import com.google.android.exoplayer2.ui.PlayerControlView
import dagger.hilt.android.AndroidEntryPoint
import nz.co.dravonia.app.databinding.FragmentMediaManageBinding
import app.consent5.NewMediaPatientDetailsAndConsentContract
import app.consent5.NewMediaPatientDetailsAndConsentOutputData
import app.effects.ViewEffect
import app.media2.ActionManageToEdit
import app.media2.MediaManageEffectHandler
import app.media2.SubmitMediaCoroutine
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.media2.SecureLibraryViewModel.MediaEvent
import app.media2.MediaManageFragmentArgs
import app.media2.MediaManageFragmentBase
import app.media2.SecureLibraryViewModel
import app.media2.MediaPagerAdapter
import app.media2.MediaSource
import app.media2.MediaPagerUpdater
import app.media2.onMediaResult
import app.media2.MapThumbnailItems
import app.media2.ThumbnailAdapter
import app.media2.ThumbnailItem
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.CallbackTextWatcher
import nz.co.dravonia.app.infrastructure.utils.PanelHolder
import nz.co.dravonia.app.infrastructure.utils.PanelState
import nz.co.dravonia.app.infrastructure.utils.PanelStateListener
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import navigation.Navigator2
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Implements PanelStateListener so that the PanelHolder set up in onViewCreated can report
 * keyboard changes back to onStateChanged.
 */
@AndroidEntryPoint
class MediaManageFragment : MediaManageFragmentBase(),
    PanelStateListener {

    @Inject
    lateinit var appServices: Navigator2

    /**
     * Assigned in onCreateView. Every listener and collector below reads it, so they all depend on
     * the view existing.
     */
    private lateinit var binding: FragmentMediaManageBinding

    /**
     * Holds the keyboard-watch runnable, its listener and a weak reference to the caption field.
     */
    private val keyboardListener = PanelHolder()

    /**
     * The done-typing button is visible only while the keyboard is reported OPEN and hidden for
     * every other state.
     */
    override fun onStateChanged(keyboardState: PanelState) {
        binding.doneTypingView.setVisible(keyboardState == PanelState.OPEN)
    }

    /**
     * Stays null until onViewCreated builds it, and the safe calls in the item collector tolerate
     * that.
     */
    private var pagerAdapter: MediaPagerAdapter? = null

    private val unsetId = -1

    /**
     * Reports -1 to MediaManageFragmentBase, while the layout itself comes from
     * FragmentMediaManageBinding in onCreateView.
     */
    override val layoutResId: Int?
        get() = unsetId

    /**
     * Scoped to the host activity, so every fragment in that activity shares this
     * SecureLibraryViewModel instance and its state.
     */
    val viewModel by activityViewModels<SecureLibraryViewModel>()

    /**
     * Reads through the binding, so it is usable only once onCreateView has run.
     */
    val playerController: PlayerControlView get() = binding.playerController

    /**
     * Supplies the start position that the pager moves to once the view is wired.
     */
    private val navArgs by navArgs<MediaManageFragmentArgs>()

    /**
     * Built with MediaPagerUpdater(this, 0), so the thumbnail adapter holds a reference to this
     * fragment.
     */
    private val mediaAdapter = ThumbnailAdapter(MediaPagerUpdater(this, 0))

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which is why
     * every launcher here is a field initialiser. This one serves the badge icon.
     */
    private val captureLauncher = registerForActivityResult(
        CaptureMedia()
    ) { data ->
        viewModel.onMediaResult(data)
    }

    @JvmField
    val pickLauncher = registerForActivityResult(
        NewMediaPatientDetailsAndConsentContract()
    ) { data ->
        viewModel.onMediaResult(data as NewMediaPatientDetailsAndConsentOutputData?)
    }

    /**
     * Uses the same contract as captureLauncher and serves both the icon image and the save
     * button.
     */
    @JvmField
    val takeMediaLauncher = registerForActivityResult(
        CaptureMedia()
    ) { data ->
        viewModel.onMediaResult(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the inflated root is not attached to the container, because the fragment
        // manager adds the returned view itself.
        binding = FragmentMediaManageBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Wires the views in order. The adapters come first so that the collectors started next can
     * find them, followed by the mode-specific buttons, click handlers, keyboard watching and the
     * event collectors. Each collector runs in the view lifecycle scope at RESUMED, so it pauses
     * in the background and ends with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the whole text on every change. setText in the count collector also fires this
        // watcher, which writes the same caption back to the view model.
        binding.description.addTextChangedListener(CallbackTextWatcher { chars ->
            viewModel.updateDescription(chars.toString())
        })

        binding.avatarBadge.adapter = mediaAdapter

        // Horizontal and not reversed, so the thumbnails run left to right in list order.
        binding.avatarBadge.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )

        // Uses childFragmentManager, so the pager's page fragments are nested inside this
        // fragment.
        pagerAdapter = MediaPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        binding.footerText.adapter = pagerAdapter

        val viewModel = viewModel

        viewModel.mediaItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { items ->
                // The pages show the files; a new caption leaves them as they are.
                val filesChanged = pagerAdapter?.items?.map { it.displayedMediaPath } != items.map { it.displayedMediaPath }
                // Example: after a caption edit the two path lists are equal, so the items are
                // swapped in without a refresh. Adding a third photo changes the lists, which
                // triggers notifyDataSetChanged.
                pagerAdapter?.items = items
                if (filesChanged) pagerAdapter?.notifyDataSetChanged()
                // The brush edits the photo on the pager's current page (MediaListContinuation).
                binding.brush.setVisible(items.getOrNull(binding.footerText.currentItem)?.displayedMediaPath.isNullOrEmpty().not())
                // Replaced on each emission so the click sees the newest list. It uses the pager
                // position at click time and does nothing when that index has no item.
                binding.brush.setOnClickListener {
                    items.getOrNull(binding.footerText.currentItem)?.let { findNavController().navigate(ActionManageToEdit(it)) }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The thumbnails of the media, the selected one marked (MapThumbnailItems).
        @Suppress("UNCHECKED_CAST")
        combine(viewModel.mediaItems, viewModel.mediaCount, MapThumbnailItems(3, null) as suspend (List<MediaPagerItem>, Int) -> List<ThumbnailItem>)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { thumbnails ->
                mediaAdapter.submitList(thumbnails)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Moves the pager to the selected item (the index MediaPagerUpdater and onMediaResult
        // store; the newest one after a capture), without a scroll: its pages may be rebinding.
        viewModel.mediaCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { count ->
                // The field shows the selected item's caption, the cursor at its end (PageSelectContinuation).
                viewModel.mediaItems.value.getOrNull(count)?.let {
                    // Skipped when the index is beyond the current list, and in that case the
                    // field keeps its previous text.
                    binding.description.setText(it.description)
                    binding.description.setSelection(binding.description.text.length)
                }
                binding.footerText.setCurrentItem(count, false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Picks the buttons by how the media arrived: TAKE_MEDIA shows both save buttons, GALLERY
        // hides the save button, and CONVERSATION_TAKE_MEDIA hides it and also sets the title.
        when (viewModel.mediaMode) {
            MediaSource.TAKE_MEDIA -> {
                binding.saveButton.setVisible(true)
                binding.saveSendButton.setVisible(true)
            }
            MediaSource.GALLERY -> {
                binding.saveButton.setVisible(false)
            }
            MediaSource.CONVERSATION_TAKE_MEDIA -> {
                binding.saveButton.setVisible(false)
                // A non-null patientData gives the new-patient title, and otherwise the
                // new-episode title is used.
                binding.titleText.text = if (viewModel.mediaData.patientData != null) {
                    getString(R.string.new_patient)
                } else {
                    getString(R.string.new_episode)
                }
            }
        }

        // This default call animates. Once the view is resumed, the count collector may move the
        // pager again, without animation, to the stored selection.
        binding.footerText.setCurrentItem(navArgs.position)

        binding.doneTypingView.setOnClickListener {
            // Hides the keyboard for the caption field's window and then drops its focus.
            val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(binding.description.windowToken, 0)
            binding.description.clearFocus()
        }

        binding.badgeIcon.setOnClickListener {
            captureLauncher.launch(Unit)
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // enabled, a back press opens the discard dialog instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            }
        )

        binding.avatarImage.setOnClickListener {
            // Runs SubmitMediaCoroutine in the view's scope, so a submission still in progress is
            // cancelled along with the view.
            viewLifecycleOwner.lifecycleScope.launch { SubmitMediaCoroutine(this@MediaManageFragment)() }
        }

        binding.iconImage.setOnClickListener {
            takeMediaLauncher.launch(Unit)
        }

        binding.titleText.setOnClickListener {
            // Tapping the title hands the next step to the view model.
            viewModel.onNextClicked()
        }

        binding.titleText.text = if (viewModel.mediaData.patientData != null) {
            getString(R.string.new_patient)
        } else {
            getString(R.string.new_episode)
        }

        binding.saveButton.setOnClickListener {
            takeMediaLauncher.launch(Unit)
        }

        binding.saveSendButton.setOnClickListener {
            // Launched in the view scope, so the save is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.saveMedia() }
        }

        // Watches the layout of the description field to report keyboard open/closed changes
        keyboardListener.listener = this
        // A weak reference, so the holder never keeps a destroyed caption field alive.
        keyboardListener.viewRef = WeakReference(binding.description)

        // Re-checks the keyboard on each layout pass of the field's tree.
        binding.description.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener.updateRunnable)

        // The effects that leave the screen or open another (saved, sent, patient details).
        @Suppress("UNCHECKED_CAST")
        viewModel.mediaEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(MediaManageEffectHandler(this, null) as suspend (ViewEffect) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Covers the dialog events: ShowSaveDiscard offers export or leaving, ShowDeleteOptions
        // confirms before deleting, and ShowSaveConfirm may leave. Every other event is ignored
        // here.
        viewModel.mediaEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { event ->
                when (event) {
                    MediaEvent.ShowSaveDiscard -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.save_changes),
                            getString(R.string.would_you_like_to_save_your_changes),
                            ActionItem(getString(R.string.save)) {
                                    val singleMedia = viewModel.mediaData

                                    // Exports the current media data. Unlike discard, this action
                                    // does not pop the screen itself.
                                    viewModel.exportUris(singleMedia)
                                },
                            ActionItem(getString(R.string.discard)) {
                                    findNavController().popBackStack()
                                }
                        )
                    }

                    MediaEvent.ShowDeleteOptions -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.delete),
                            getString(R.string.are_you_sure_you_want_to_delete_all),
                            ActionItem(getString(R.string.delete)) {
                                    // Deletion runs only on confirmation, and cancel simply closes
                                    // the dialog.
                                    viewModel.deleteCurrentMedia()
                                },
                            ActionItem(getString(R.string.cancel)) {}
                        )
                    }

                    MediaEvent.ShowSaveConfirm -> {
                        // After a save, conversation mode keeps this screen open, while every
                        // other mode returns to the previous destination.
                        if (viewModel.mediaMode != MediaSource.CONVERSATION_TAKE_MEDIA) {
                            findNavController().popBackStack()
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each step in the activity-window chain is null-safe, so removal is skipped quietly if any of
     * them is missing.
     */
    override fun onDestroyView() {
        // The view is already out of the window here; the listener sits on the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener.updateRunnable)
        super.onDestroyView()
    }

    /**
     * Asks before leaving: yes pops the back stack and cancel keeps the screen, so media are
     * dropped only after confirmation.
     */
    private fun showExitDialog() {
        val context = requireContext()

        val title = resources.getString(R.string.discard_changes)

        val message = resources.getString(R.string.changes_you_have)

        val yesAction = ActionItem(getString(R.string.yes)) {
                findNavController().popBackStack()
            }

        val noAction = ActionItem(getString(R.string.cancel)) {}

        showAlertDialog(
            context,
            title,
            message,
            yesAction,
            noAction
        )
    }
}
