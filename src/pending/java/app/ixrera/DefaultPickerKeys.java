/*
 * Holds one static u0.d_2, built at class load from the defaultPicker entry.
 */
package app.ixrera;

public abstract class DefaultPickerKeys {
    public static final u0.d_2 content;

    static {
        ParticipantsComposables participantsComposables = ParticipantsComposables.defaultPicker;
        content = new u0.d_2(participantsComposables, false, -1760577397);
    }
}
