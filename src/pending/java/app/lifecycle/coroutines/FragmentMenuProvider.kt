/*
 * Serves as the toolbar menu provider for six fragment kinds. type picks both the menu that is
 * inflated and how clicks are handled, and owner is cast to the fragment class that branch
 * expects, so a mismatched pair throws a ClassCastException. onCreateMenu inflates the menu and
 * sets item visibility from the fragment's state at that moment. onMenuItemSelected starts
 * activities or launches coroutines in a lifecycle scope. Visibility is only computed on creation,
 * so it changes only when the menu is rebuilt.
 */
package app.lifecycle.coroutines

import android.content.Intent
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import app.conversation2.ConversationTabsFragment
import app.conversation3.BaseConversationFragment
import app.flow.CallbackAdapter
import app.pdf.BrowseState
import app.pdf.EditorIdleState
import app.pdf.PDFEditorFragment
import app.pdf.SaveUnsavedPagesCoroutine
import app.pdf.UndoLastPageCoroutine
import app.ui.patient.PatientDetailSuccessViewState
import app.ui.patient.PatientFileFragment
import com.radaee.view.PDFInk
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.library.documents.SearchPatientFileActivity
import nz.co.dravonia.app.infrastructure.utils.setOnClearListener
import nz.co.dravonia.app.infrastructure.utils.styleSearchView
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.search.SearchInConversationActivity
import nz.co.dravonia.app.ui.messages.search.SearchConversationListActivity
import videocall.BaseFragment
import videocall.JoinOngoingCallAction

/** Provides the toolbar menu of one of several fragments; [type] selects which one [owner] is. */
class FragmentMenuProvider(
    private val owner: BaseFragment,
    private val type: Int
) : MenuProvider {

    /**
     * Returns true only for items this branch handles; false leaves the click to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (type) {
            0 -> {
                val self = owner as PatientFileLibraryFragment
                return when (menuItem.itemId) {
                    R.id.menuItemSearch -> {
                        val context = self.context
                        self.startActivity(Intent(context, SearchPatientFileActivity::class.java))
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            // The search fragment's menu holds only the search action view, which handles input
            // through its own listeners, so no click is consumed.
            1 -> return false
            2 -> {
                val self = owner as PDFEditorFragment
                return when (menuItem.itemId) {
                    R.id.menuItemSave -> {
                        // Saving runs in the fragment's lifecycle scope, so it is cancelled if the
                        // fragment is destroyed.
                        self.lifecycleScope.launch(block = SaveUnsavedPagesCoroutine(self))
                        true
                    }
                    R.id.menuItemRefresh -> {
                        // Refresh switches the editor to browse state before redrawing ink; the
                        // navigation frame must be a PDFInk or the cast throws.
                        self.uiState.update { BrowseState }
                        (self.fragmentDataBinding.navigationFrame as PDFInk).refreshInk()
                        true
                    }
                    R.id.menuItemUndoLastAction -> {
                        self.lifecycleScope.launch(block = UndoLastPageCoroutine(self))
                        true
                    }
                    else -> false
                }
            }
            3 -> {
                val self = owner as PatientFileFragment
                return when (menuItem.itemId) {
                    R.id.menuItemFileInformation -> {
                        // File information needs a loaded file, so outside a success state the
                        // click is still consumed but nothing opens.
                        val value = self.viewModel.viewState.value
                        val successState = value as? PatientDetailSuccessViewState
                        val file = successState?.file
                        when {
                            file != null -> PatientFileFragment.startViewerActivity(
                                self, file
                            )
                            else -> Unit
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            4 -> {
                val self = owner as ConversationTabsFragment
                return when (menuItem.itemId) {
                    R.id.menuItemSearch -> {
                        // Fails while the navigator has not been injected yet
                        self.navigator
                        // requireContext throws if the fragment isn't attached.
                        val context = self.requireContext()
                        context.startActivity(
                            Intent(context, SearchConversationListActivity::class.java)
                        )
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                val self = owner as BaseConversationFragment
                return when (menuItem.itemId) {
                    R.id.menuItemBackButton -> {
                        self.activity?.finish()
                        true
                    }
                    // Joining only happens when the host activity is a ConversationActivity;
                    // otherwise the tap is consumed with no effect.
                    R.id.menuItemJoinConversationVideoCall -> {
                        (self.activity as? ConversationActivity)?.let { activity ->
                            val conversationId = self.conversationId
                            // Cancels any earlier join job before storing the new one, so repeated
                            // taps keep a single join attempt; the job runs in the activity's
                            // scope, not the fragment's.
                            activity.joinCallJob?.cancel()
                            activity.joinCallJob = activity.lifecycleScope.launch(
                                block = JoinOngoingCallAction(conversationId, activity)
                            )
                            // The permission request is made right after the launch, without
                            // waiting for the join.
                            activity.videoCallPermissionRequester.request()
                        }
                        true
                    }
                    R.id.menuItemSearch -> {
                        self.getPresenter()
                        val context = self.requireContext()
                        val conversationId = self.conversationId
                        // Scopes the search screen to this conversation through its id.
                        val intent = SearchInConversationActivity.newIntent(
                            context, conversationId
                        )
                        context.startActivity(intent)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    override fun onMenuClosed(menu: Menu) { }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (type) {
            0 -> {
                menuInflater.inflate(R.menu.toolbar_patient_file_library_menu, menu)
            }
            1 -> {
                val self = owner as SearchPatientFileFragment
                menuInflater.inflate(R.menu.search_menu, menu)
                // Sets up the action view as a full-width, always-expanded text search whose clear
                // and query events go back to the fragment.
                menu.findItem(R.id.menuItemSearch).actionView.let { actionView ->
                    actionView as SearchView
                    actionView.inputType = InputType.TYPE_CLASS_TEXT
                    actionView.maxWidth = Int.MAX_VALUE
                    actionView.setOnClearListener(CallbackAdapter(10, actionView, self))
                    actionView.setOnQueryTextListener(SearchQueryListener(self))
                    actionView.queryHint = self.getString(R.string.title_search_patient_file_hint)
                    actionView.setIconifiedByDefault(false)
                    styleSearchView(actionView)
                }
            }
            2 -> {
                val self = owner as PDFEditorFragment
                menuInflater.inflate(R.menu.pdf_editor_menu, menu)
                // Edit actions are hidden in browse state and in an idle state that cannot edit.
                // The when has no else branch, so it relies on these two being the only states.
                val isNotEditable = when (val state = self.uiState.value) {
                    is EditorIdleState -> !state.canEdit
                    BrowseState -> true
                }
                // findItem is null-checked here, unlike the other branches, so a menu without
                // these items is tolerated.
                menu.findItem(R.id.menuItemRefresh)?.setVisible(!isNotEditable)
                menu.findItem(R.id.menuItemUndoLastAction)?.setVisible(!isNotEditable)
                menu.findItem(R.id.menuItemSave)?.setVisible(!isNotEditable)
            }
            3 -> {
                val self = owner as PatientFileFragment
                menuInflater.inflate(R.menu.toolbar_file_viewer_menu, menu)
                // Shows the file information item only when the view model holds a success state.
                menu.findItem(R.id.menuItemFileInformation).setVisible(
                    self.viewModel.viewState.value is PatientDetailSuccessViewState
                )
            }
            4 -> {
                menuInflater.inflate(R.menu.conversation_list_toolbar_menu, menu)
            }
            else -> {
                val self = owner as BaseConversationFragment
                menuInflater.inflate(R.menu.conversation_toolbar_menu, menu)
                // Back, join and search visibility follow fragment flags read at inflation; join
                // is hidden while loading.
                menu.findItem(R.id.menuItemBackButton).setVisible(self.isMenuEnabled)
                menu.findItem(R.id.menuItemJoinConversationVideoCall).setVisible(!self.isLoading)
                menu.findItem(R.id.menuItemSearch).setVisible(self.isSearchAvailable)
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) { }
}
