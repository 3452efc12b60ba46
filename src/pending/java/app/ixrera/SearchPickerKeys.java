/*
 * Holds two static u0.d_2 values built at class load: one from SearchIconContent.instance and one
 * from the searchPicker entry of ParticipantsComposables.
 */
package app.ixrera;

public abstract class SearchPickerKeys {
    public static final u0.d_2 icon;
    public static final u0.d_2 content;

    static {
        SearchIconContent searchIconContent = SearchIconContent.instance;
        icon = new u0.d_2(searchIconContent, false, 1875905116);
        ParticipantsComposables participantsComposables = ParticipantsComposables.searchPicker;
        content = new u0.d_2(participantsComposables, false, -199498795);
    }
}
