/*
 * A dialog fragment that lets the user pick a day. The start date and an optional latest date
 * travel as epoch milliseconds in the arguments. onCreate reads them back and onViewCreated
 * applies them to the picker. One Calendar holds the current choice: DateChangeListener writes
 * into it, ButtonClickListener reads it on confirm, and the text view shows it in a fixed English
 * format. The callback comes from a field set by the caller or, failing that, from the parent
 * fragment.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.viewbinding.ViewBindings;
import nz.co.dravonia.app.databinding.DialogDatePickerBinding;
import androidx.appcompat.app.AppCompatDialogFragment;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class DatePickerDialogFragment extends AppCompatDialogFragment {
    /**
     * Changed in place by onCreate and DateChangeListener; it holds the current time until the
     * arguments replace it.
     */
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;
    /**
     * Set in onCreateView. Every later read checks it for null and throws an
     * uninitialized-property error, so using it before the view exists fails.
     */
    public DialogDatePickerBinding binding;
    /**
     * Null means the picker has no upper limit.
     */
    public Date maxDate;
    /**
     * Set directly by callers or taken from the parent fragment in onAttach. Cleared in onDetach,
     * so a detached dialog holds no callback.
     */
    public DatePickerCallback listener;

    public DatePickerDialogFragment() {
        this.calendar = Calendar.getInstance();
        this.dateFormat = AppUtilsKt.createEnglishDateFormat("EEE, dd MMM yyyy");
    }

    public static final String DEFAULT_DATE_KEY = AppUtilsKt.extraKey(DatePickerDialogFragment.class, "default-date-in-millis");

    public static final String MAX_DATE_KEY = AppUtilsKt.extraKey(DatePickerDialogFragment.class, "max-date-in-millis");

    /**
     * A picker opened on date, with maxDate (when given) as the latest date it lets the user pick.
     * The factory the R8-merged AppHelpers holds as newDatePicker.
     */
    public static DatePickerDialogFragment newInstance(Date date, Date maxDate) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DEFAULT_DATE_KEY, date.getTime());
        // -1 stands for no limit, and onCreate treats any value that is not above 0 the same way.
        bundle.putLong(MAX_DATE_KEY, maxDate != null ? maxDate.getTime() : -1L);
        datePickerDialogFragment.setArguments(bundle);
        return datePickerDialogFragment;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A callback the caller already set wins. The parent fragment is used only when it
        // implements DatePickerCallback; otherwise the dialog runs without a callback.
        if (this.listener == null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DatePickerCallback) {
                this.listener = (DatePickerCallback) parentFragment;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            long j = arguments.getLong(DEFAULT_DATE_KEY);
            long j2 = arguments.getLong(MAX_DATE_KEY);
            // A missing start key reads as 0, which puts the calendar at the epoch.
            this.calendar.setTimeInMillis(j);
            // Only positive values set a limit, so both the -1 marker and a limit of exactly 0
            // mean none.
            if (j2 > 0) {
                this.maxDate = new Date(j2);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558572, container, false);
        // missingId holds the id of the child being looked up, so the error below names the first
        // child not found.
        int missingId = 2131362115;
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131362115);
        if (confirmButton != null) {
            missingId = 2131362296;
            DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(view, 2131362296);
            if (datePicker != null) {
                missingId = 2131363413;
                Button cancelButton = (Button) ViewBindings.findChildViewById(view, 2131363413);
                if (cancelButton != null) {
                    missingId = 2131363620;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363620);
                    if (textView != null) {
                        DialogDatePickerBinding flowHolder = new DialogDatePickerBinding((LinearLayout) view, confirmButton, datePicker, cancelButton, textView);
                        this.binding = flowHolder;
                        LinearLayout root = flowHolder.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four children is absent; the message gives the resource
        // name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Date date = this.maxDate;
        // The upper limit is applied only when onCreate stored one.
        if (date != null) {
            DialogDatePickerBinding flowHolder = this.binding;
            if (flowHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            flowHolder.datePicker.setMaxDate(date.getTime());
        }
        DialogDatePickerBinding flowHolder2 = this.binding;
        if (flowHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starts the picker at the calendar's year, month and day and registers the listener that
        // copies later changes back into the calendar.
        flowHolder2.datePicker.init(this.calendar.get(1), this.calendar.get(2), this.calendar.get(5), new DateChangeListener(this));
        DialogDatePickerBinding flowHolder3 = this.binding;
        if (flowHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In ButtonClickListener, action 0 is confirm and 1 is cancel.
        flowHolder3.confirmButton.setOnClickListener(new ButtonClickListener(this, 0));
        DialogDatePickerBinding flowHolder4 = this.binding;
        if (flowHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        flowHolder4.cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
        DialogDatePickerBinding flowHolder5 = this.binding;
        if (flowHolder5 != null) {
            // Fills the text before any change, because the change listener runs only on later
            // changes.
            flowHolder5.dateText.setText(this.dateFormat.format(this.calendar.getTime()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
