/*
 * Holds an avatar's initial text, optional resource id and label, and a drawable that is filled in
 * after an image loads.
 */
package app.ui.profile2;

import android.graphics.drawable.Drawable;

import app.ui.conversation.ConversationScreensKt;

public final class AvatarModel {

    public String text;
    public final Integer resourceId;
    public final String label;
    public Drawable drawable;

    public AvatarModel(String str, Integer num, String str2, int i) {
        ConversationScreensKt.checkParameterNotNull(str, "initial");
        // Bit 2 of the mask drops num and bit 4 drops str2, so a mask of 6 leaves both the
        // resource id and the label null.
        Integer resource = (i & 2) != 0 ? null : num;
        String labelText = (i & 4) != 0 ? null : str2;
        this.text = str;
        this.resourceId = resource;
        this.label = labelText;
        this.drawable = null;
    }
}
