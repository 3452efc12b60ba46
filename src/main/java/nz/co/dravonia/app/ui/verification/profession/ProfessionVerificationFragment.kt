/*
 * Builds the professional-registration form screen: onViewCreated creates the view model from
 * navigation arguments and injected repositories, then attaches observers, input filters, text
 * watchers and click listeners to the bound views. submitForm reads the three text fields and
 * writes a FormSuccess with a complete-or-not flag into the view model's state. onCreateView must
 * assign binding before onViewCreated runs, and getViewModel or submitForm throws until
 * onViewCreated has assigned viewModel.
 */
package nz.co.dravonia.app.ui.verification.profession

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScreenBinding
import app.inject.FunctionObserver
import app.inject.ScopedHolderA
import app.repository2.LoginStatusRepository
import app.repository2.Source
import javax.inject.Inject
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.noSpaceFilter
import profession.CharacterInputFilter
import profession.FormSuccess
import profession.Hilt_ProfessionVerificationFragment
import profession.ProfessionTextWatcher
import profession.ProfessionVerificationFragmentArgs
import profession.ProfessionVerificationObserver
import profession.ProfessionVerificationViewModel
import profession.SubmitClickListener

class ProfessionVerificationFragment : Hilt_ProfessionVerificationFragment() {

    override val layoutResId: Int? = R.layout.screen_profession_verification

    @Inject
    lateinit var viewModelFactory: ScopedHolderA

    /**
     * The arguments are read lazily, so the navigation arguments are only parsed on the first
     * access in onViewCreated.
     */
    private val viewModelProvider: Lazy<ProfessionVerificationFragmentArgs> = navArgs()

    /**
     * A new instance is constructed on every onViewCreated rather than obtained through a
     * ViewModelProvider.
     */
    private lateinit var viewModel: ProfessionVerificationViewModel

    internal lateinit var binding: ScreenBinding

    fun getBinding(): ScreenBinding {
        return binding
    }

    fun getViewModel(): ProfessionVerificationViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.screen_profession_verification, container, false)

        binding = ScreenBinding.bind(rootView)

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts throw ClassCastException if either provider yields a different type.
        viewModel = ProfessionVerificationViewModel(
            viewModelProvider.value.professionId,
            viewModelProvider.value.category,
            viewModelProvider.value.name,
            viewModelFactory.scopedComponent.component.loginStatusRepositoryProvider.get() as LoginStatusRepository,
            viewModelFactory.scopedComponent.component.source.get() as Source
        )

        getViewModel().state.observe(viewLifecycleOwner, FunctionObserver(14, ProfessionVerificationObserver(this, 0)))
        getViewModel().events.observe(viewLifecycleOwner, FunctionObserver(14, ProfessionVerificationObserver(this, 1)))

        // The pattern matches a final character that is not a letter, space, comma, hyphen,
        // period, apostrophe or digit.
        val filter = Regex("[^\\p{L} ,\\-.'0-9]$")
        val characterFilter = CharacterInputFilter(filter)

        // The new filters are appended to any filters the field already has rather than replacing
        // them, and the length filter caps input at 255 characters.
        binding.registerNameInputText.filters =
            binding.registerNameInputText.filters + arrayOf(
                characterFilter,
                InputFilter.LengthFilter(255)
            )

        binding.registerNumberInputText.filters =
            binding.registerNumberInputText.filters + arrayOf(
                characterFilter,
                InputFilter.LengthFilter(255)
            )

        // The link field gets noSpaceFilter in place of the character filter, with the same
        // 255-character cap.
        binding.registerLinkInputText.filters =
            binding.registerLinkInputText.filters + arrayOf(
                noSpaceFilter,
                InputFilter.LengthFilter(255)
            )

        binding.registerNameInputText.addTextChangedListener(ProfessionTextWatcher(this, 0))
        binding.registerNumberInputText.addTextChangedListener(ProfessionTextWatcher(this, 1))
        binding.registerLinkInputText.addTextChangedListener(ProfessionTextWatcher(this, 2))

        binding.retryButton.setOnClickListener(SubmitClickListener(this, 0))
        binding.statusText.setOnClickListener(SubmitClickListener(this, 1))

        setupToolbar(binding.toolbar)
    }


    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Lengths are counted on the raw text with no trimming, so spaces count toward the
         * 3-character minimum. For example, outside Australia, the name "Ann" with the number "12"
         * and an empty link gives false, while any 3-character link gives true whatever the other
         * fields hold. Every path stores a FormSuccess; only its boolean flag differs.
         */
        @JvmStatic
        fun submitForm(fragment: ProfessionVerificationFragment) {

            val viewModel = fragment.getViewModel()

            val name = fragment.getBinding().registerNameInputText.text.toString()
            val number = fragment.getBinding().registerNumberInputText.text.toString()
            val link = fragment.getBinding().registerLinkInputText.text.toString()

            val category = viewModel.country

            // The comparison is exact and case-sensitive, so "AU" takes the non-Australian branch.
            val au = category == "au"

            val state = viewModel.state
            val professionName = viewModel.name

            if (au) {
                // australia - only the number field needs at least 3 characters
                if (number.length >= 3) {
                    state.value =
                        FormSuccess(category, professionName, true)
                } else {
                    state.value =
                        FormSuccess(category, professionName, false)
                }
            } else {
                // otherwise a link, or both a name and a number, of at least 3 characters each is needed
                if (link.length >= 3 || (name.length >= 3 && number.length >= 3)) {
                    state.value =
                        FormSuccess(category, professionName, true)
                } else {
                    state.value =
                        FormSuccess(category, professionName, false)
                }
            }
        }
    }

}
