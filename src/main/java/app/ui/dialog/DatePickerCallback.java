/*
 * Receives the date chosen in the picker dialog, or word that it was cancelled.
 */
package app.ui.dialog;

import java.util.Date;

public interface DatePickerCallback {
    void onDateSelected(Date date);

    void onDismiss();
}
