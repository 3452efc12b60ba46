/*
 * Adapts a date picker's two callbacks to Kotlin functions, turning the picked Date into a
 * LocalDate before passing it on.
 */
package app.call.ui;

import java.util.Date;

import app.ui.dialog.DatePickerCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class DateSelectionListener implements DatePickerCallback {
    public final Function1 onDateSelected;
    public final Function0 onDismissed;

    /**
     * Note the order: the dismiss function comes first and the selection function second.
     */
    public DateSelectionListener(Function0 function0, Function1 function1) {
        this.onDateSelected = function1;
        this.onDismissed = function0;
    }

    @Override
    public final void onDismiss() {
        this.onDismissed.invoke();
    }

    @Override
    public final void onDateSelected(Date date) {
        // The day is read in the device's default zone, so the same instant can give different
        // dates on devices set to different zones.
        LocalDate localDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault()).toLocalDate();
        ConversationScreensKt.requireNotNullConcat(localDate, "toLocalDate(...)");
        this.onDateSelected.invoke(localDate);
    }
}
