/*
 * Declares the Retrofit endpoints for obtaining, refreshing and revoking tokens. Each method is a
 * Kotlin suspend function seen from Java: the coroutine caller supplies the Continuation
 * parameter, and the Object return carries either the result or the suspension marker. The three
 * token calls post form-encoded fields to the same connect/token path and differ by grant_type and
 * the extra fields they send.
 */
package app.network;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Token;

public interface AuthApi {
    int NONE = 0;

    /**
     * Only this call wraps the Token in Response, and it passes the device id as drid rather than
     * device_id.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object requestPasswordToken(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("scope") String scope,
            @Query("drid") String deviceId,
            Continuation<? super Response<Token>> continuation
    );

    /**
     * Sends the region as a Celo-Region header and the pin in the form body; the body decodes
     * straight to Token, so a non-2xx reply surfaces as a thrown HttpException rather than as a
     * Response.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object requestPinToken(
            @Header("Celo-Region") String celoRegion,
            @Field("pin") String pin,
            @Field("device_id") String deviceId,
            @Field("device_model") String deviceModel,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("scope") String scope,
            Continuation<? super Token> continuation
    );

    /**
     * Posts to connect/revocation; the reply body is discarded and only success or failure
     * matters.
     */
    @FormUrlEncoded
    @POST("connect/revocation")
    Object revokeToken(
            @Field("token") String token,
            @Field("token_type_hint") String tokenTypeHint,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            Continuation<? super Unit> continuation
    );

    /**
     * Sends device and app details along with the refresh_token; as with requestPinToken, the
     * result type is Token, not Response.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Object refreshToken(
            @Header("Celo-Region") String celoRegion,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("scope") String scope,
            @Field("device_model") String deviceModel,
            @Field("app_version") String appVersion,
            @Field("os_version") String osVersion,
            @Field("device_id") String deviceId,
            Continuation<? super Token> continuation
    );
}
