/*
 * Declares the Retrofit suspend endpoints for onboarding: registering an interested user,
 * registering a user, and the two e-mail verification steps. Each posts its request object as the
 * body, converted by Retrofit's configured converter, and resumes the supplied Continuation with
 * the decoded response, or with Unit for registerInterested.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;
import nz.co.dravonia.app.infrastructure.models.response.EmailCodeVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.EmailVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.RegisterUserResponse;

public interface OnboardApi {
    /**
     * Takes the same RegisterUserRequest as registerUser but posts to a different path and ignores
     * the reply body.
     */
    @POST("api/Onboard/InterestedUser")
    Object registerInterested(
            @Body RegisterUserRequest request,
            kotlin.coroutines.Continuation<? super Unit> continuation
    );

    @POST("api/Onboard/Email/Verify")
    Object verifyEmail(
            @Body EmailVerificationRequest request,
            kotlin.coroutines.Continuation<? super EmailVerificationResponse> continuation
    );

    @POST("api/Onboard/RegisterUser")
    Object registerUser(
            @Body RegisterUserRequest request,
            kotlin.coroutines.Continuation<? super RegisterUserResponse> continuation
    );

    @POST("api/Onboard/EmailVerifyCode/check")
    Object verifyEmailCode(
            @Body EmailCodeVerificationRequest request,
            kotlin.coroutines.Continuation<? super EmailCodeVerificationResponse> continuation
    );
}
