/*
 * Stateless singleton ProfessionState; compare against INSTANCE by identity.
 */
package app.profession;

public final class ProfessionErrorState extends ProfessionState {
    public static final ProfessionErrorState INSTANCE = new ProfessionErrorState();
}
