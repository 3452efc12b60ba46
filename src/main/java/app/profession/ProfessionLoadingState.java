/*
 * Stateless singleton ProfessionState; compare against INSTANCE by identity.
 */
package app.profession;

public final class ProfessionLoadingState extends ProfessionState {
    public static final ProfessionLoadingState INSTANCE = new ProfessionLoadingState();
}
