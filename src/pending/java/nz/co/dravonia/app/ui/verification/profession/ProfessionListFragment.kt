package nz.co.dravonia.app.ui.verification.profession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DirectoryItemBinding
import extensions.setupToolbar
import app.inject.FunctionObserver
import javax.inject.Inject
import nz.co.dravonia.app.R
import videocall.BaseFragment
import profession.ProfessionCategoryAdapter
import profession.ProfessionListCallbacks
import profession.ProfessionListObserver
import profession.ProfessionListViewModel
import viewbinding.AppVersionWarningBinding
import app.invite.FragmentTextWatcher

class ProfessionListFragment : BaseFragment(), ProfessionListCallbacks {

    @Suppress("unused")
    @Inject
    lateinit var viewModelFactory: DirectoryItemBinding

    override fun getLayoutResId(): Int {
        return R.layout.fragment_profession_list
    }

    private lateinit var binding: AppVersionWarningBinding
    private val viewModel: ProfessionListViewModel by viewModels()

    private lateinit var adapter: ProfessionCategoryAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = AppVersionWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to the fragment lifecycle, not the view lifecycle.
        viewModel.state.observe(this, FunctionObserver(13, ProfessionListObserver(this, 0)))
        viewModel.events.observe(this, FunctionObserver(13, ProfessionListObserver(this, 1)))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives this fragment as ProfessionListCallbacks, so item actions come back
        // here.
        adapter = ProfessionCategoryAdapter(this)
        binding.recyclerView.adapter = adapter

        // The search field takes focus as soon as the list opens. Every edit after that reaches
        // FragmentTextWatcher.
        binding.searchText.requestFocus()
        binding.searchText.addTextChangedListener(FragmentTextWatcher(this, 2))
        setupToolbar(binding.toolbar)
    }

    var alertDialog: AlertDialog? = null
}
