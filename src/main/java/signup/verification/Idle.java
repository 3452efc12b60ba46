/*
 * Effect with no data, reused through the shared INSTANCE.
 */
package signup.verification;

public final class Idle extends EmailConfirmEffect {

    public static final Idle INSTANCE = new Idle();
}
