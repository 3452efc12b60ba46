/*
 * Holds three static u0.d_2 values, each created once when the class loads. Each is built from one
 * ParticipantsComposables entry (category title, list and empty) together with false and a fixed
 * int.
 */
package app.ixrera;

public abstract class CategoryPickerKeys {
    public static final u0.d_2 title;
    public static final u0.d_2 list;
    public static final u0.d_2 empty;

    static {
        ParticipantsComposables participantsComposables = ParticipantsComposables.categoryTitle;
        title = new u0.d_2(participantsComposables, false, -2081184597);
        ParticipantsComposables participantsComposables2 = ParticipantsComposables.categoryList;
        list = new u0.d_2(participantsComposables2, false, -574175402);
        ParticipantsComposables participantsComposables3 = ParticipantsComposables.categoryEmpty;
        empty = new u0.d_2(participantsComposables3, false, -248802387);
    }
}
