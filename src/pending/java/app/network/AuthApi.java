package app.network;

import Xf.Z_2;

import ag.o_2;
import ag.t_2;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Token;

/**
 * The password, pin and refresh flows all use connect/token and differ by grant_type and the
 * fields sent with it.
 */
public interface AuthApi {
    int NONE = 0;

    /**
     * Only this call wraps the Token in Z_2, and it passes the device id as drid rather than
     * device_id.
     */
    @ag.e_2
    @o_2("connect/token")
    Object requestPasswordToken(
            @ag.c_2("username") String username,
            @ag.c_2("password") String password,
            @ag.c_2("grant_type") String grantType,
            @ag.c_2("client_id") String clientId,
            @ag.c_2("client_secret") String clientSecret,
            @ag.c_2("scope") String scope,
            @t_2("drid") String deviceId,
            sb.e_2<? super Z_2<Token>> continuation
    );

    /**
     * grant_type is "pin" when called through CeloAuthRequests.requestPinToken.
     */
    @ag.e_2
    @o_2("connect/token")
    Object requestPinToken(
            @ag.i_2("Celo-Region") String celoRegion,
            @ag.c_2("pin") String pin,
            @ag.c_2("device_id") String deviceId,
            @ag.c_2("device_model") String deviceModel,
            @ag.c_2("grant_type") String grantType,
            @ag.c_2("client_id") String clientId,
            @ag.c_2("client_secret") String clientSecret,
            @ag.c_2("scope") String scope,
            sb.e_2<? super Token> continuation
    );

    /**
     * token_type_hint names which kind of token is revoked; the call returns no data.
     */
    @ag.e_2
    @o_2("connect/revocation")
    Object revokeToken(
            @ag.c_2("token") String token,
            @ag.c_2("token_type_hint") String tokenTypeHint,
            @ag.c_2("client_id") String clientId,
            @ag.c_2("client_secret") String clientSecret,
            sb.e_2<? super Unit> continuation
    );

    /**
     * grant_type is "refresh_token" when called through CeloAuthRequests.refreshAccessToken.
     */
    @ag.e_2
    @o_2("connect/token")
    Object refreshToken(
            @ag.i_2("Celo-Region") String celoRegion,
            @ag.c_2("refresh_token") String refreshToken,
            @ag.c_2("grant_type") String grantType,
            @ag.c_2("client_id") String clientId,
            @ag.c_2("client_secret") String clientSecret,
            @ag.c_2("scope") String scope,
            @ag.c_2("device_model") String deviceModel,
            @ag.c_2("app_version") String appVersion,
            @ag.c_2("os_version") String osVersion,
            @ag.c_2("device_id") String deviceId,
            sb.e_2<? super Token> continuation
    );
}
