/*
 * Builds an alert dialog around one text field prefilled from its arguments, with an optional
 * length limit and an optional mandatory check, and sends the entered text to a coroutine picked
 * by the listener's kind. createEditText is an open hook for configuring the field; by default it
 * makes the field multi-line and adds a CharacterFilter. onCreateDialog must run before onClick
 * because it sets viewBinding, isMandatory and mandatoryError, and listener must be assigned
 * before the positive button is pressed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.dialog2.ThemedAlertBuilder
import app.dialog2.ThemedDialogFragment
import app.media.details.MediaDetailsViewModel
import app.media6.SuspendRequest
import app.conversation4.ConversationDetailsViewModel
import app.conversation4.ConversationViewModelFactoryArgs
import app.conversation4.ParticipantInviteAction
import Ff.IdentityVerificationBinding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.AppUtils
import nz.co.dravonia.app.infrastructure.utils.CharacterFilter
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.infrastructure.utils.argName

open class TextInputDialog : ThemedDialogFragment(), DialogInterface.OnClickListener {
    /**
     * Both mandatory settings come from the arguments in onCreateDialog; mandatoryError is a
     * string resource id, and 0 means none.
     */
    private var isMandatory: Boolean = false
    private var mandatoryError: Int = 0
    private lateinit var viewBinding: IdentityVerificationBinding

    /**
     * Read on the positive button; if it was never assigned, UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var listener: ContactActionListener

    open fun createEditText(editText: TextInputEditText): EditText {
        editText.setSingleLine(false)
        // OR-ing adds the multi-line flag while keeping the field's existing input type bits.
        editText.setInputType(editText.getInputType() or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        ViewUtils2.addFilter(editText, CharacterFilter(1))

        return editText
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog created without arguments fails immediately.
        val args = this@TextInputDialog.getArguments() ?: throw NullPointerException("arguments must not be null")

        val title = args.getString(ARG_TITLE)
        val message = args.getString(ARG_VALUE)

        // When a label key is absent, the platform OK and Cancel strings are used, or null if
        // there is no context.
        val okButton = args.getString(ARG_OK_BUTTON, this@TextInputDialog.context?.getString(android.R.string.ok))
        val cancelButton = args.getString(ARG_CANCEL_BUTTON, this@TextInputDialog.context?.getString(android.R.string.cancel))

        // 0, the default, means no length limit.
        val length = args.getInt(ARG_LENGTH, 0)

        isMandatory = args.getBoolean(ARG_IS_MANDATORY, false)
        mandatoryError = args.getInt(ARG_MANDATORY_ERROR, 0)

        val view = LayoutInflater.from(this@TextInputDialog.context).inflate(2131558678, null)
        // A missing text view throws a NullPointerException naming the resource.
        val text = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362406)
        if (text == null) {
            val resourceName = view.resources.getResourceName(2131362406)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        viewBinding = IdentityVerificationBinding(21, view as FrameLayout, text)

        // The field returned by the hook receives the length filter and the initial text.
        val editText = createEditText(text)

        // Only a positive length adds a limit; with 140, input stops at 140 characters.
        length.takeIf { it > 0 }?.let {
            ViewUtils2.addFilter(editText, InputFilter.LengthFilter(it))
        }

        // Set after the filters are in place, so TextView runs them on this value too and a
        // 200-character value with a 140 limit is cut to 140.
        editText.setText(message)

        return ThemedAlertBuilder(this@TextInputDialog.requireContext())
            .setView(viewBinding.root)
            .setTitle(title)
            .setPositiveButton(okButton, this@TextInputDialog)
            .setNegativeButton(cancelButton, this@TextInputDialog)
            .create()
    }

    final override fun onClick(dialog: DialogInterface, which: Int) {
        // The soft keyboard is hidden before either button is handled.
        val imm = viewBinding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> dismiss()
            DialogInterface.BUTTON_POSITIVE
            -> {
                // Blocks only when the field is mandatory, blank, and has an error message: "  "
                // then shows the snackbar and sends nothing, but with mandatoryError 0 the same "
                // " is passed on.
                if (isMandatory) {
                    if (viewBinding.editText.text.isNullOrBlank()) {
                        if (mandatoryError != 0) {
                            val message = getString(mandatoryError)
                            AppUtils.showSnackbar(0, this, message)
                            return
                        }
                    }
                }

                val listener = this.listener

                // The caller's tag must be set
                tag!!

                // Taken exactly as typed, without trimming.
                val message = viewBinding.editText.text.toString()

                // Hand the entered text to the listener's action of its kind
                val args = listener as ConversationViewModelFactoryArgs
                // Kind 0 runs ParticipantInviteAction and any other kind runs SuspendRequest, each
                // as the coroutine's body; the view model must match that kind or the cast throws
                // ClassCastException.
                when (args.kind) {
                    0 -> args.scope.launch(block =
                        ParticipantInviteAction(args.viewModel as ConversationDetailsViewModel, message, null)
                    )
                    else
                    -> args.scope.launch(block =
                        SuspendRequest(args.viewModel as MediaDetailsViewModel, message, null)
                    )
                }
            }
        }
    }

    /**
     * The argument keys are private to this class.
     */
    companion object {
        private val ARG_TITLE =
            argName(TextInputDialog::class.java, "title")

        private val ARG_VALUE =
            argName(TextInputDialog::class.java, "value")

        private val ARG_OK_BUTTON =
            argName(TextInputDialog::class.java, "okButton")

        private val ARG_CANCEL_BUTTON =
            argName(TextInputDialog::class.java, "cancelButton")

        private val ARG_IS_MANDATORY =
            argName(TextInputDialog::class.java, "isMandatory")

        private val ARG_MANDATORY_ERROR =
            argName(TextInputDialog::class.java, "mandatoryError")

        private val ARG_LENGTH =
            argName(TextInputDialog::class.java, "length")

    }
}
