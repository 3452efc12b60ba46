/*
 * Radio group listener that copies the checked id it receives into the owning RadioChoiceDialog's
 * selectedIndex field. The radio group passes -1 when the check is cleared, and that value is
 * stored as well.
 */
package app.dialog;

import android.widget.RadioGroup;

import app.ui.conversation.ConversationScreensKt;

public final class SelectionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioChoiceDialog dialog;

    public SelectionChangeListener(RadioChoiceDialog dialog) {
        this.dialog = dialog;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str = RadioChoiceDialog.ARG_TAG;
        RadioChoiceDialog radioChoiceDialog = dialog;
        ConversationScreensKt.checkParameterNotNull(radioChoiceDialog, "this$0");
        radioChoiceDialog.selectedIndex = i;
    }
}
