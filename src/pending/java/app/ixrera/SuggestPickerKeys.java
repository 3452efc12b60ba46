/*
 * Holds one static u0.d_2, built at class load from the suggestPicker entry.
 */
package app.ixrera;

public abstract class SuggestPickerKeys {
    public static final u0.d_2 content;

    static {
        ParticipantsComposables participantsComposables = ParticipantsComposables.suggestPicker;
        content = new u0.d_2(participantsComposables, false, 1570584314);
    }
}
