package app.repository2;

import app.network.ApiService;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.request.ChangePasswordRequest;

public final class ChangePasswordUseCase implements ConnectionCallback {
    public final ApiService api;

    public ChangePasswordUseCase(ApiService api) {
        this.api = api;
    }

    /**
     * Returns the suspension marker while the request is pending. Once it completes, the API's
     * result is dropped and Unit is returned.
     */
    public final Object changePassword(String oldPassword, String newPassword, sb.e_2 continuation) {
        // mask 4: the third constructor argument takes its default value
        ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword, null, 4, null);
        Object output = this.api.changePassword(request, continuation);
        if (output == tb.a_2.COROUTINE_SUSPENDED) {
            return output;
        }
        return Unit.a;
    }
}
