/*
 * Builds an alert dialog holding a radio group made from string options in its arguments, then
 * acts on the pressed button through a weakly held ConversationItem. Each radio button gets a
 * generated view id that maps to its option text in optionValues, and the group's checked-change
 * listener stores the checked id in selectedIndex for onClick to look up. The positive button runs
 * the action chosen by the dialog's tag argument, and the negative button resets the conversation
 * list's selection. If the weak reference is unset or its item has been collected, both buttons do
 * nothing beyond closing.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.conversation2.applyMuteOptionCoroutine
import app.conversation2.ConversationItem
import app.conversation2.ConversationListFragment
import app.dialog2.ThemedAlertBuilder
import app.dialog2.ThemedDialogFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode
import nz.co.dravonia.app.infrastructure.utils.argName

open class RadioChoiceDialog : ThemedDialogFragment(), DialogInterface.OnClickListener {

    /**
     * Generated view id to option text, filled while the buttons are created.
     */
    private val optionValues = HashMap<Int, String>()

    /**
     * Holds the checked button's view id, not its position; it stays 0 until the group reports a
     * check.
     */
    private var selectedIndex: Int = 0

    /**
     * Read lazily the first time the positive button is handled.
     */
    private val dialogTag: String by lazy {
        arguments?.getString(ARG_TAG)!!
    }

    /**
     * Weak, so the dialog does not keep the conversation item alive.
     */
    var listener: WeakReference<ConversationItem>? = null


    companion object {
        val ARG_TAG =
            argName(RadioChoiceDialog::class.java, "tag")

        val ARG_TITLE =
            argName(RadioChoiceDialog::class.java, "title")

        val ARG_DESCRIPTION =
            argName(RadioChoiceDialog::class.java, "description")

        val ARG_LIST_OPTIONS =
            argName(RadioChoiceDialog::class.java, "list-options")

        val ARG_OK_BUTTON =
            argName(RadioChoiceDialog::class.java, "okButton")

        val ARG_CANCEL_BUTTON =
            argName(RadioChoiceDialog::class.java, "cancelButton")

        private val ARG_DEFAULT_INDEX =
            argName(RadioChoiceDialog::class.java, "default-index")


    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = this.arguments
        val title = args?.getString(ARG_TITLE)
        val description = args?.getString(ARG_DESCRIPTION)

        val listOptions = args?.getStringArray(ARG_LIST_OPTIONS)

        val okButton = args?.getString(ARG_OK_BUTTON)
        val cancelButton = args?.getString(ARG_CANCEL_BUTTON)

        // Bundle.getInt returns 0 for a missing key, so without a default index the first option
        // starts checked; the value is null only when there are no arguments.
        val defaultIndex = args?.getInt(ARG_DEFAULT_INDEX)

        val view =
            LayoutInflater.from(context).inflate(R.layout.radio_group, null)

        val group = view.findViewById<RadioGroup>(R.id.radio_group)!!

        // The checked button's view id is the key into optionValues
        group.setOnCheckedChangeListener { _, checkedId ->
            selectedIndex = checkedId
        }

        var index = 0

        listOptions?.forEach {
            val button = RadioButton(group.context)
            val id = View.generateViewId()
            // getDimension already returns pixels, so applyDimension with COMPLEX_UNIT_PX passes
            // the value through and toInt truncates it, for example 12.6 becomes 12.
            val paddingDp = button.context.resources.getDimension(R.dimen.text_padding_large)
            val displayMetrics =  button.context.resources.displayMetrics
            val paddingPixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                paddingDp,
                displayMetrics
            ).toInt()

            // Elements of a string array read from a Bundle are nullable, hence the non-null
            // assertion.
            optionValues.set(id, it!!)

            button.id = id
            button.text = it

            button.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel)
            button.layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The button is checked before addView; RadioGroup records a checked child's id when
            // it is added and notifies the listener set above, so the default's id reaches
            // selectedIndex without a tap.
            button.setChecked(defaultIndex?.let { it == index } ?: false)

            group.addView(button)

            // Counts positions so the default index is compared with each option's place in the
            // list.
            index += 1

        }

        var dialogBuilder = ThemedAlertBuilder(requireContext())
            .setView(view)
            .setTitle(title)
            .setMessage(description)

        // A button appears only when its label is present; both buttons route to onClick below.
        okButton?.let { dialogBuilder = dialogBuilder.setPositiveButton(it, this@RadioChoiceDialog) }
        cancelButton?.let { dialogBuilder = dialogBuilder.setNegativeButton(it, this@RadioChoiceDialog) }

        return dialogBuilder.create()
    }

    final override fun onClick(dialog: DialogInterface, which: Int) {

        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                // The presenter's view must be a ConversationListFragment whose action-mode
                // handler is a ConversationActionMode, otherwise these casts throw
                // ClassCastException.
                listener
                    ?.get()
                    ?.viewModel
                    ?.presenter
                    ?.let { presenter ->
                        val listFragment =
                            presenter
                                .requireView() as ConversationListFragment
                        ((listFragment)
                            .actionModeHandler as ConversationActionMode).resetSelection()
                    }

            }
            DialogInterface.BUTTON_POSITIVE -> {

                // Stops here when the reference is unset or its item is gone.
                val listOption = listener?.get() ?: return

                val fragment = dialogTag
                // Maps the checked button's view id back to the option text shown on it.
                val selectedOption = optionValues[selectedIndex]!!
                val viewModel = listOption.viewModel

                val presenter = viewModel.presenter
                val conversation = listOption.conversation

                // Only the "tag-mute-options" tag triggers work; any other tag closes the dialog
                // with no action.
                when (fragment) {
                    "tag-mute-options" -> {
                        // Launched in the view model's lifecycle scope, so the work follows that
                        // lifecycle rather than the dialog's.
                        viewModel.lifecycleScope.launch(
                            block = { applyMuteOptionCoroutine(presenter, selectedOption, viewModel, conversation) }
                        )
                    }

                }
            }
        }
    }
}
