/*
 * IdleState has no fields, so a single shared INSTANCE serves every use.
 */
package app.contacts2;

public final class IdleState extends ContactsUiState {

    public static final IdleState INSTANCE = new IdleState();
}
