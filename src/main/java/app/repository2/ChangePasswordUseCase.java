/*
 * Sends a password change to the API as one suspending call. The new password fills both the
 * new-password field and the confirmation field.
 */
package app.repository2;

import app.network.CeloApiService;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.request.ChangePasswordRequest;

public final class ChangePasswordUseCase implements ConnectionCallback {
    public final CeloApiService api;

    public ChangePasswordUseCase(CeloApiService api) {
        this.api = api;
    }

    public final Object changePassword(String oldPassword, String newPassword, kotlin.coroutines.Continuation continuation) {
        // confirmPassword takes its default value, the new password
        ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword, newPassword);
        Object output = this.api.changePassword(request, continuation);
        // The COROUTINE_SUSPENDED marker is passed back so the caller suspends as well. Any
        // finished response is dropped and Unit is returned.
        if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return output;
        }
        return Unit.INSTANCE;
    }
}
