package nz.co.dravonia.app.ui.verification.profession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.externalchat.OneShotValue
import kotlinx.coroutines.launch
import nz.co.dravonia.app.databinding.DialogSpecifyProfessionBinding
import nz.co.dravonia.app.databinding.FragmentProfessionListBinding
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import app.inject.FunctionObserver
import javax.inject.Inject
import nz.co.dravonia.app.R
import videocall.BaseFragment
import profession.ProfessionCategoryAdapter
import profession.ProfessionCategoryCallback
import profession.ProfessionListObserver
import profession.NavigateNextEvent
import profession.ProfessionListViewModel
import profession.submitProfession
import androidx.core.widget.doAfterTextChanged
import nz.co.dravonia.app.infrastructure.models.sorted
import profession.ProfessionListSuccess

class ProfessionListFragment : BaseFragment(), ProfessionCategoryCallback {

    @Suppress("unused")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutResId: Int? = R.layout.fragment_profession_list

    lateinit var binding: FragmentProfessionListBinding
    val viewModel: ProfessionListViewModel by viewModels()

    lateinit var adapter: ProfessionCategoryAdapter

    /**
     * Binding of the specify-profession dialog; a new one is made each time the dialog opens.
     */
    lateinit var dialogBinding: DialogSpecifyProfessionBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentProfessionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to the view lifecycle, not the fragment lifecycle.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(13, ProfessionListObserver(0, this)))
        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(13, ProfessionListObserver(1, this)))

        binding.professionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives this fragment as ProfessionCategoryCallback, so item actions come back
        // here.
        adapter = ProfessionCategoryAdapter(this)
        binding.professionRecyclerView.adapter = adapter

        // The search field takes focus as soon as the list opens. Every edit after that reaches
        // the list filter: a blank query shows all categories, otherwise those whose name contains
        // the query (ignoring case) plus every category that allows a freeform profession.
        binding.searchText.requestFocus()
        binding.searchText.doAfterTextChanged { text ->
            val query = text.toString()
            val sorted = if (query.isBlank()) {
                viewModel.professions.sorted()
            } else {
                viewModel.professions.filter {
                    it.name.contains(query, true) || it.allowFreeformProfession
                }.sorted()
            }
            viewModel.state.setValue(ProfessionListSuccess(sorted))
        }
        setupToolbar(binding.toolbar)
    }

    /**
     * The specify-profession dialog that is showing (set when it opens).
     */
    lateinit var specifyDialog: AlertDialog

    /**
     * Submit of the specify-profession dialog: a verifiable category goes on to the verification
     * form with the typed name; any other category is saved with it at once. The dialog closes
     * either way.
     */
    fun submitSpecifiedProfession(profession: ProfessionCategory) {
        val text = dialogBinding.specifyProfessionEditText.text.toString()
        if (profession.canVerify) {
            viewModel.events.postValue(OneShotValue(NavigateNextEvent(profession.name, text)))
        } else {
            viewModel.viewModelScope.launch { viewModel.submitProfession(profession, text) }
        }
        specifyDialog.dismiss()
    }
}
