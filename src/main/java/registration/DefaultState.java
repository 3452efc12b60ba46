/*
 * Stateless SignUpState exposed as one shared INSTANCE; it has no fields.
 */
package registration;

public final class DefaultState extends SignUpState {
    public static final DefaultState INSTANCE = new DefaultState();
}
