package app.network;

import ag.o_2;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;
import nz.co.dravonia.app.infrastructure.models.response.EmailCodeVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.RegisterUserResponse;

/**
 * Onboarding calls, each taking a single request object and its continuation.
 */
public interface OnboardApi {
    /**
     * Takes the same RegisterUserRequest as registerUser but returns no data to the caller.
     */
    @o_2("api/Onboard/InterestedUser")
    Object registerInterested(
            @ag.a_2 RegisterUserRequest request,
            sb.e_2<? super Unit> continuation
    );

    @o_2("api/Onboard/Email/Verify")
    Object verifyEmail(
            @ag.a_2 EmailVerificationRequest request,
            sb.e_2<? super EmailVerificationResponse> continuation
    );

    @o_2("api/Onboard/RegisterUser")
    Object registerUser(
            @ag.a_2 RegisterUserRequest request,
            sb.e_2<? super RegisterUserResponse> continuation
    );

    @o_2("api/Onboard/EmailVerifyCode/check")
    Object verifyEmailCode(
            @ag.a_2 EmailCodeVerificationRequest request,
            sb.e_2<? super EmailCodeVerificationResponse> continuation
    );
}
