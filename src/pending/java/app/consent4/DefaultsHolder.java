package app.consent4;

public abstract class DefaultsHolder {
    public static final u0.d_2 iconContent;

    static {
        ConsentPickerIcon icon = ConsentPickerIcon.INSTANCE;
        // Built once when the class loads, and every reader shares this one instance.
        iconContent = new u0.d_2(icon, false, 1425594490);
    }
}
