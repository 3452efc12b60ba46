/*
 * Checked exception adding nothing to Exception except a zero constant.
 */
package nz.co.dravonia.app.infrastructure.models.rpc;

public final class MessageSendFailedException extends Exception {
    public static final int $stable = 0;
}
