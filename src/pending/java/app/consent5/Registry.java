package app.consent5;

/**
 * Holds one shared value built at class initialisation.
 */
public abstract class Registry {

    public static final u0.d_2 helper;

    static {
        RoundButtonContent helpClicked = RoundButtonContent.INSTANCE;
        // Built from the RoundButtonContent singleton.
        helper = new u0.d_2(helpClicked, false, -146423835);
    }
    
}
