/*
 * Shows a bottom sheet with an optional title, a close button and a list of options, and reports
 * the tag of the tapped option to a listener. newInstance packs the title and options into the
 * arguments, onCreate reads them back and rejects an empty list, onCreateView builds the view
 * binding, and onViewCreated fills the title, wires the close button and attaches the list
 * adapter. The listener is looked up in onAttach and cleared in onDetach, so a selection made
 * while the sheet is detached reaches nobody.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapters.OptionListAdapter
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.store.BottomSheetDialog2Binding
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.infrastructure.utils.extraKey

class BottomSheetDialog2 : BottomSheetDialogFragment() {
    /**
     * Options read from the arguments in onCreate; after onCreate passes they are non-null and
     * non-empty.
     */
    private var buttons: Array<BottomSheetItem>? = null
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetDialog2Binding
    private lateinit var bottomSheetAdapter: OptionListAdapter
    /**
     * Title text; a null or empty value hides the title view in onViewCreated.
     */
    var value: String? = null

    private var listener: StringResultListener? = null

    companion object {
        /** The tag the sheet is shown under. */
        @JvmField
        val TAG: String = BottomSheetDialog2::class.java.simpleName

        internal val ARG_VALUE =
            extraKey(
                BottomSheetDialog2::class.java,
                "value"
            )

        internal val ARG_BUTTONS =
            extraKey(
                BottomSheetDialog2::class.java,
                "buttons"
            )

        internal val ARG_FRAGMENT_TAG =
            extraKey(
                BottomSheetDialog2::class.java,
                "fragmentTag"
            )

        /** A sheet titled value (no title when null) listing buttons. */
        @JvmStatic
        fun newInstance(value: String?, vararg buttons: BottomSheetItem): BottomSheetDialog2 =
            BottomSheetDialog2().apply {
                // The vararg is spread into a new array so it can go into the bundle; onCreate
                // reads it back under the same key.
                arguments = bundleOf(ARG_VALUE to value, ARG_BUTTONS to arrayOf(*buttons))
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements StringResultListener takes precedence over the host
        // context. If neither implements it, listener stays null and selections are silently
        // dropped.
        listener = parentFragment as? StringResultListener ?: context as? StringResultListener

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        value = arguments?.getString(ARG_VALUE)

        @Suppress("UNCHECKED_CAST")
        buttons =
            arguments?.getSerializable(ARG_BUTTONS) as Array<BottomSheetItem>

        arguments?.getString(ARG_FRAGMENT_TAG)

        // Throws IllegalArgumentException when the array is missing or empty, so
        // newInstance("Title") with no items fails here rather than showing an empty sheet.
        require(buttons != null && buttons!!.isNotEmpty()) { "at least one option must be present" }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment returns the root itself and the framework
        // attaches it.
        val view = inflater.inflate(2131558571, container, false)

        // Id of the child view currently looked up, reported if it is missing
        var missingId = 2131362174
        // Each lookup sets missingId before searching, so when one fails the exception names that
        // view; for example, a found close button but a missing list reports the second id.
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362174)
        if (closeButton != null) {
            missingId = 2131362752
            val options = ViewBindings.findChildViewById<RecyclerView>(view, 2131362752)
            if (options != null) {
                missingId = 2131363618
                val title = ViewBindings.findChildViewById<TextView>(view, 2131363618)
                if (title != null) {
                    // The root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = BottomSheetDialog2Binding(root, closeButton, options, title)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDetach() {
        super.onDetach()

        // Dropping the reference keeps the sheet from holding the host after detach.
        listener = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetAdapter = OptionListAdapter()

        // The text is assigned even when hidden, so a null value simply leaves the hidden view
        // empty.
        ViewUtils2.setVisible(binding.title, !value.isNullOrEmpty())
        binding.title.text = value

        binding.closeButton.setOnClickListener {

            dialog?.dismiss()

        }

        with(binding.options) {

            // The default LinearLayoutManager orientation gives a vertical list.
            layoutManager =
                LinearLayoutManager(
                    this@BottomSheetDialog2.context
                )

            adapter = bottomSheetAdapter

        }

        // Data goes in after the adapter is attached, and notifyDataSetChanged makes the list draw
        // every option.
        bottomSheetAdapter.options = buttons

        bottomSheetAdapter.notifyDataSetChanged()

        // The callback is an ItemHolder built from this fragment and is set after the data.
        bottomSheetAdapter.callback = ItemHolder(this)

    }

    /** A tapped option: the host listener gets the option's tag. */
    fun onOptionSelected(item: BottomSheetItem) {
        // With no listener the selection is silently dropped.
        listener?.onResult(item.tag)
    }

}
