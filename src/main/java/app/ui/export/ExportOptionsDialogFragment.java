/*
 * Bottom sheet that asks the user to accept an agreement before an export goes ahead. The caller
 * sets onConfirm, title and description before the view is created. onViewCreated binds the views
 * and attaches ExportDialogClickListener with actions 0, 1 and 2, and those listeners set
 * confirmed before dismissing. onDismiss runs onConfirm only when confirmed is true, then always
 * clears it, so the callback runs at most once for each time it is set.
 */
package app.ui.export;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

import listeners.AgreementCheckedListener;

import nz.co.dravonia.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.DialogExportOptionsBinding;

public final class ExportOptionsDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Shown in the dialog body. It must be set before onViewCreated, which copies it into the
     * view.
     */
    public String description;
    /**
     * If this is null when the view is created, the dialog dismisses at once without binding
     * anything.
     */
    public Function0 onConfirm;
    /**
     * Written only by ExportDialogClickListener, just before it dismisses the dialog.
     */
    public boolean confirmed;
    public String title;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, since the dialog framework adds the view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_export_options, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Runs the framework's dismiss handling first. Only then is the callback considered.
        super.onDismiss(dialogInterface);
        if (confirmed) {
            Function0 callback = onConfirm;
            if (callback != null) {
                callback.invoke();
            }
        }
        // Cleared whether or not the user confirmed, so a later dismiss cannot fire the same
        // callback again.
        onConfirm = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The layout root must be a LinearLayout, or this cast throws.
        LinearLayout layout = (LinearLayout) view;
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = R.id.ctaBtn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.ctaBtn);
        if (button != null) {
            i = R.id.ctaCb;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.ctaCb);
            if (checkBox != null) {
                i = R.id.dialogCloseBtn;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.dialogCloseBtn);
                if (imageButton != null) {
                    i = R.id.doneBtn;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.doneBtn);
                    if (button2 != null) {
                        i = R.id.dt;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dt);
                        if (textView != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView2 != null) {
                                DialogExportOptionsBinding binding = new DialogExportOptionsBinding(layout, layout,
                                        button, checkBox, imageButton, button2, textView, textView2, 6);
                                // Without an onConfirm callback no text or listeners are set up.
                                // The dialog only dismisses itself.
                                if (onConfirm == null) {
                                    dismiss();
                                    return;
                                }
                                // The close button uses action 0, which records a cancel.
                                imageButton.setOnClickListener(new ExportDialogClickListener(this, 0));
                                binding.i.setText(title);
                                binding.h.setText(description);
                                // The checkbox starts unchecked on every view creation, even when
                                // the fragment is shown again.
                                binding.e.setChecked(false);
                                binding.e.setOnCheckedChangeListener(
                                        new AgreementCheckedListener(3, binding));
                                String string = getResources().getString(R.string.agreement_text);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                int linkColor = ContextCompat.getColor(requireContext(), R.color.royal_blue);
                                int textColor = ContextCompat.getColor(requireContext(), R.color.black_primary);
                                SpannableString spannableString = new SpannableString(string);
                                // The last character gets the link color, the rest the text color.
                                spannableString.setSpan(new ForegroundColorSpan(textColor), 0, StringsKt.getLastIndex(string), 33);
                                // For a 10-character string, lastIndex is 9. The text colour
                                // covers characters 0–8 and the link colour covers character 9.
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                                // edge is not coloured.
                                spannableString.setSpan(new ForegroundColorSpan(linkColor), StringsKt.getLastIndex(string), StringsKt.getLastIndex(string) + 1, 33);
                                binding.e.setText(spannableString);
                                // Action 1 also records a cancel before dismissing.
                                binding.d.setOnClickListener(new ExportDialogClickListener(this, 1));
                                // Starts disabled. Action 2 is the only path that sets confirmed
                                // to true.
                                binding.g.setEnabled(false);
                                binding.g.setOnClickListener(new ExportDialogClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource for that id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
