/*
 * Keeps the dialog's calendar and its heading text in step with the picker. Each change writes
 * year, month and day into the fragment's shared calendar, which the confirm button reads later.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import nz.co.dravonia.app.databinding.DialogDatePickerBinding;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final DatePickerDialogFragment fragment;

    public DateChangeListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String defaultDateKey = DatePickerDialogFragment.DEFAULT_DATE_KEY;
        DatePickerDialogFragment datePickerDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
        Calendar calendar = datePickerDialogFragment.calendar;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Month is zero-based in both
        // DatePicker and Calendar, so it is copied unchanged, and the time of day stays as it was.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        DialogDatePickerBinding flowHolder = datePickerDialogFragment.binding;
        if (flowHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        flowHolder.dateText.setText(datePickerDialogFragment.dateFormat.format(calendar.getTime()));
    }
}
