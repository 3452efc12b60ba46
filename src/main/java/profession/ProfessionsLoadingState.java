package profession;

/**
 * Professions loading event to display loader.
 */
public final class ProfessionsLoadingState extends ProfessionListState {
    /**
     * Singleton shown while the categories load. It is matched by identity.
     */
    public static final ProfessionsLoadingState INSTANCE = new ProfessionsLoadingState();


}
