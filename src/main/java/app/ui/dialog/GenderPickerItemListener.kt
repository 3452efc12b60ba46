/*
 * Sets the fragment's gender field to the clicked popup entry, then dismisses the fragment's
 * gender popup window; entries are cast to String.
 */
package app.ui.dialog

import android.view.View
import android.widget.AdapterView

class GenderPickerItemListener(private val fragment: CreateConversationFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        with(fragment) {
            binding.gender.setText(
                parent.getItemAtPosition(position) as String
            )
            listPopupGenderWindow.dismiss()
        }
    }
}
