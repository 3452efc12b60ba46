/*
 * Shows the block list in a RecyclerView inflated through data binding. onCreateView starts a load
 * on the view model's scope, so the load outlives the view but starts again each time the view is
 * created. onViewCreated installs an adapter that reports back through this fragment as
 * BlockListCallback. It then starts two collectors on the view lifecycle scope, one of them tied
 * to the RESUMED state.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.blocklist.BlockListAdapter
import app.blocklist.BlockListCallback
import app.blocklist.BlockListCollectCoroutine
import app.blocklist.BlockListLifecycleCollector
import app.blocklist.BlockListLoadCoroutine
import app.blocklist.BlockListViewModel
import app.blocklist.GeneratedFragmentBase
import app.ui.binding.LottieListBinding
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker

class BlockListFragment : GeneratedFragmentBase(), BlockListCallback {

    lateinit var binding: LottieListBinding
    lateinit var navigator: Navigator2
    lateinit var imageUrlResolver: Marker
    /**
     * Null until onViewCreated sets it.
     */
    var adapter: BlockListAdapter? = null

    override val layoutResId: Int?
        get() = R.layout.fragment_block_list

    private val viewModel by viewModels<BlockListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_block_list, container, false)
        // A fresh load is launched on every onCreateView, for example when the fragment returns
        // from the back stack, not just once per view model.
        viewModel.viewModelScope.launch(block = BlockListLoadCoroutine(viewModel, null))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // LinearLayoutManager lays items out vertically by default.
        binding.listView.layoutManager = LinearLayoutManager(context)
        // imageUrlResolver is lateinit and must be injected before this runs, or the access throws
        // UninitializedPropertyAccessException.
        val adapter = BlockListAdapter(imageUrlResolver, this)
        this.adapter = adapter
        binding.listView.adapter = adapter

        // On the view's lifecycleScope, so this collection is tied to the view.
        viewLifecycleOwner.lifecycleScope.launch(block = BlockListCollectCoroutine(viewModel, null))
        // Uses the view's lifecycleScope, with this fragment as the callback.
        viewLifecycleOwner.lifecycleScope.launch(
            block = BlockListLifecycleCollector(viewModel.state, this, Lifecycle.State.RESUMED, null, this),
        )
    }
}
