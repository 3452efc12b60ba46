package app.pdf

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

/**
 * The PDF editor's toolbar menu (the editor's branch of the merged FragmentMenuProvider, kind 2):
 * Save, Draw (menuItemRefresh) and Undo show only while browsing a form that may be edited.
 */
class PdfEditorMenuProvider(
    private val fragment: PDFEditorFragment,
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.pdf_editor_menu, menu)
        val isNotEditable = when (val state = fragment.uiState.value) {
            is BrowseState -> !state.canEdit
            else -> true
        }
        // Safe calls tolerate these items being absent from the menu resource.
        menu.findItem(R.id.menuItemRefresh)?.setVisible(!isNotEditable)
        menu.findItem(R.id.menuItemUndoLastAction)?.setVisible(!isNotEditable)
        menu.findItem(R.id.menuItemSave)?.setVisible(!isNotEditable)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.menuItemSave -> {
                fragment.lifecycleScope.launch { SaveUnsavedPagesCoroutine(fragment, null).invoke(this, null) }
                true
            }
            R.id.menuItemRefresh -> {
                // Drawing mode: the menu items hide the next time the menu is created.
                fragment.uiState.update { ConsentEditing.INSTANCE }
                fragment.fragmentDataBinding.pdfInk.refreshInk()
                true
            }
            R.id.menuItemUndoLastAction -> {
                fragment.lifecycleScope.launch { UndoLastPageCoroutine(fragment, null).invoke(this, null) }
                true
            }
            else -> false
        }
}
