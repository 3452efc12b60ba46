/*
 * Handles clicks for both buttons of the date dialog. Action 0 confirms and passes the current
 * date of the fragment's calendar to the callback. Any other action cancels and only reports the
 * dismissal. Either way the dialog is then dismissed.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the confirm path; every other value, not just 1, takes the cancel path.
     */
    public final int action;
    public final DatePickerDialogFragment fragment;

    public ButtonClickListener(DatePickerDialogFragment datePickerDialogFragment, int action) {
        this.action = action;
        this.fragment = datePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DatePickerDialogFragment datePickerDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                // confirm: hand the picked date to the callback
                String defaultDateKey = DatePickerDialogFragment.DEFAULT_DATE_KEY;
                Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
                DatePickerCallback datePickerCallback = datePickerDialogFragment.listener;
                // The callback is optional, so when none is attached a click just closes the
                // dialog. The date read here is whatever DateChangeListener last wrote into the
                // shared calendar.
                if (datePickerCallback != null) {
                    Date time = datePickerDialogFragment.calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                    datePickerCallback.onDateSelected(time);
                }
                datePickerDialogFragment.dismiss();
                return;
            }
            default: {
                // cancel: only notify the dismissal
                String defaultDateKey = DatePickerDialogFragment.DEFAULT_DATE_KEY;
                Intrinsics.checkNotNullParameter(datePickerDialogFragment, "this$0");
                DatePickerCallback datePickerCallback = datePickerDialogFragment.listener;
                if (datePickerCallback != null) {
                    datePickerCallback.onDismiss();
                }
                datePickerDialogFragment.dismiss();
                return;
            }
        }
    }
}
