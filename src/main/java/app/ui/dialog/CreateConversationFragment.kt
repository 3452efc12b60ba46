/*
 * Collects the subject and patient details (ID, names, date of birth, gender) for a new
 * conversation and passes user actions on to the presenter. onCreate reads the arguments: the
 * conversation type, participants pushed into the view model state, an optional media item,
 * patient file details and prefilled conversation data. It also routes back presses to the
 * presenter. onCreateView builds the binding and a Compose card for the presenter's patient file
 * and media. onViewCreated forwards view model state to the presenter while resumed and wires the
 * controls; date of birth and gender are chosen only through a date picker and a popup list.
 */
package app.ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.theme.LocalCeloDimensions
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import nz.co.dravonia.app.databinding.FragmentCreateConversationBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.EntryPoint
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.utils.PanelHolder
import nz.co.dravonia.app.infrastructure.utils.PanelState
import nz.co.dravonia.app.infrastructure.utils.createEnglishDateFormat
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity
import org.threeten.bp.format.DateTimeFormatter
import cylato.CylaToContract
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateConversationFragment :
    HiltBaseFragment<ConversationView>(),
    ConversationCreateContract,
    View.OnClickListener,
    DatePickerCallback {

    /**
     * Layout resource id reported through layoutResId.
     */
    private val layoutId: Int = 2131558600

    /**
     * Created on first access; onDestroyView reads value, which creates the holder if nothing used
     * it earlier.
     */
    val lazyKeyboard =
        lazy {
            PanelHolder()
        }

    /**
     * The returned object is cast to PatientData and fills the form; a null result leaves every
     * field unchanged.
     */
    val cylaToLauncher =
        registerForActivityResult(CylaToContract()) { patientData ->
            patientData?.let { setPatientData(it as PatientData) }
        }

    /**
     * Filled from the arguments in onCreate and read in onViewCreated to prefill the subject.
     */
    private var newConversationData: NewConversationData? = null

    override val layoutResId: Int? get() = layoutId

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    lateinit var binding: FragmentCreateConversationBinding

    /**
     * Read in onCreate and in click handlers, so it must be assigned before onCreate runs.
     */
    lateinit var presenter: CylaToPresenter

    private val viewModel: StateViewModel by viewModels()

    var conversationType: ConversationType? = null
    /**
     * Built in onCreate only when an activity is attached; onViewCreated hands it to the gender
     * popup.
     */
    private lateinit var genderAdapter: ArrayAdapter<String>
    lateinit var listPopupGenderWindow: ListPopupWindow

    /**
     * SendPatientFileAction reads this through the presenter's view and trims it to get the
     * conversation title.
     */
    val subjectText: String
        get() = binding.subject.text.toString()

    val dateOfBirthText: String
        get() = binding.dateOfBirth.text.toString()

    /**
     * Overwrites all five form fields. The date uses the same English "dd MMM yyyy" pattern that
     * onClick parses, so 5 March 1990 becomes "05 Mar 1990"; a null date of birth leaves the field
     * empty.
     */
    fun setPatientData(patientData: PatientData) {
        binding.patientId.setText(patientData.uid)
        binding.lastName.setText(patientData.lastName)
        binding.firstName.setText(patientData.firstName)
        binding.dateOfBirth.setText(patientData.dateOfBirth?.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
        binding.gender.setText(patientData.gender)
    }

    fun showCylaTo(show: Boolean) {
        binding.cylaTo.setVisible(show)
    }

    fun showErrorDialog() {
        val context: Context = requireContext()
        showAlertDialog(context, getString(2132017969), getString(2132017968))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.log("onCreate")

        setHasOptionsMenu(true)

        activity?.let {
            genderAdapter =
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_dropdown_item,
                    resources.getStringArray(2130903043),
                )
        }

        arguments?.let { args ->
            conversationType = args.getSerializable(CreateConversationActivity.CONVERSATION_TYPE_KEY) as ConversationType

            // Newer SDK levels use the typed getter and older ones use the untyped form; both
            // return null when the key is absent.
            val participants: ArrayList<Parcelable>? =
                if (Build.VERSION.SDK_INT > 33) {
                    args.getParcelableArrayList("extra.participants", Parcelable::class.java)
                } else {
                    args.getParcelableArrayList("extra.participants")
                }
            // The list replaces the view model state, which onViewCreated later forwards to the
            // presenter.
            participants?.let { list ->
                viewModel._state.update { list }
            }

            val photoKey: String = CreateConversationActivity.PHOTO_KEY
            // The media model is set only when the key exists; on the older path, a parcelable
            // that is not a MediaModel becomes null.
            if (args.containsKey(photoKey)) {
                presenter.setMediaModel(
                    if (Build.VERSION.SDK_INT > 33) {
                        args.getParcelable(photoKey, MediaModel::class.java)
                    } else {
                        args.getParcelable<Parcelable>(photoKey) as? MediaModel
                    },
                )
            }

            presenter.patientFileDetails = PatientFileDetails.getFromBundle(args)

            // A patient file takes precedence over media: when details were found, any media model
            // set just above is cleared.
            if (presenter.patientFileDetails != null) {
                presenter.setMediaModel(null)
            }

            if (args.containsKey("extra.navigationSource")) {
                val navSource: EntryPoint? = args.getSerializable("extra.navigationSource") as? EntryPoint
            }

            newConversationData =
                if (args.containsKey("extra.newCOnversationData")) {
                    args.getParcelable<NewConversationData>("extra.newCOnversationData")
                } else {
                    null
                }
        }
        // The callback is enabled from the start. Registering it with this fragment as owner
        // removes it when the fragment is destroyed.
        val backPressed =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackPressed()
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(this, backPressed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateConversationBinding.inflate(inflater, container, false)

        // Appends a 256-character limit and keeps any filters the view already has.
        binding.patientId.setFilters(
            binding.patientId.filters + arrayOf<InputFilter>(InputFilter.LengthFilter(256)),
        )

        // Disposes the composition together with the view, so a recreated view composes afresh.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // The card shows the presenter's patient file and media; deleting asks the presenter
            // not to use the existing patient file.
            PatientFileCard(
                presenter.patientFileDetails,
                presenter.mediaModel,
                deletePatientFile = { presenter.updatePatientFile(useExistingPF = false) },
                modifier = Modifier.padding(LocalCeloDimensions.current.default_space),
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Close the keyboard panel and stop listening for layout changes of the old view
        val keyboard = lazyKeyboard.value
        keyboard.state = PanelState.CLOSED
        (keyboard.viewRef?.get() as View?)?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboard.updateRunnable)
    }

    override fun onDismiss() {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Forwards each state emission to the presenter only while the view is at least resumed;
        // collection pauses below that state.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state -> presenter.onViewStateChanged(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Not focusable and without a key listener, the field cannot be typed into, so a tap
        // reaches onClick and opens the picker.
        binding.dateOfBirth.apply {
            isFocusable = false
            keyListener = null
            setOnClickListener(this@CreateConversationFragment)
        }

        // A modal popup anchored under the gender field; item clicks are handled by
        // GenderItemClickListener.
        activity?.let {
            listPopupGenderWindow =
                ListPopupWindow(it).apply {
                    setAdapter(genderAdapter)
                    setOnItemClickListener(GenderItemClickListener(this@CreateConversationFragment))
                    anchorView = binding.gender
                    isModal = true
                }
        }

        binding.gender.apply {
            isFocusable = false
            keyListener = null
            setOnClickListener(this@CreateConversationFragment)
        }

        binding.patientId.isAllCaps = true

        // Runs on the fragment's lifecycle scope rather than the view's.
        lifecycleScope.launch {
            initPatientDetails()
        }

        binding.cancelButton.setOnClickListener { presenter.cancelSharing() }

        binding.sendButton.setOnClickListener {
            presenter.startConversation()
        }

        newConversationData?.let { newConversationData ->
            binding.subject.setText(newConversationData.name)
        }

        binding.cylaTo.setOnClickListener { presenter.cylaTo() }

        // Sharing a document or a photo relabels the send button; any other source keeps the
        // layout's label.
        val deepLinkSource = arguments?.getSerializable("extra.navigationSource")
        if (deepLinkSource == EntryPoint.SHARING_DOCUMENT) {
            binding.sendButton.text = getString(2132018957)
        } else if (deepLinkSource == EntryPoint.SHARING_PHOTO) {
            binding.sendButton.text = resources.getString(2132018958)
        }
    }

    override fun onClick(v: View) {
        if (v.id == binding.dateOfBirth.id) {
            // The tag check stops a second picker from opening when the field is tapped twice
            // quickly.
            if (childFragmentManager.findFragmentByTag("date-picker-tag") == null) {
                val calendar = Calendar.getInstance()
                val dateString = dateOfBirthText
                val format = createEnglishDateFormat("dd MMM yyyy")
                var dateValue: Date? = null
                // For example, "05 Mar 1990" parses to that date and seeds the calendar; an empty
                // or differently formatted field throws and is caught below.
                try {
                    dateValue = format.parse(dateString)
                } catch (e: ParseException) {
                    // An unparseable date leaves the picker on today's date
                }

                if (dateValue != null) {
                    calendar.time = dateValue
                }

                DatePickerDialogFragment.newInstance(calendar.time, null).show(childFragmentManager, "date-picker-tag")
            }
        } else if (v.id == binding.gender.id) {
            listPopupGenderWindow.show()
        }
    }

    // MARK: DatePickerCallback

    override fun onDateSelected(date: Date) {
        // Uses the same pattern that onClick parses, so the chosen date reopens in the picker the
        // next time.
        val formattedDate = createEnglishDateFormat("dd MMM yyyy").format(date)
        binding.dateOfBirth.setText(formattedDate)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
