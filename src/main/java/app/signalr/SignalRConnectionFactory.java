/*
 * Creates SignalR hub connections that use WebSockets and are authenticated with the stored access
 * token. Each call to buildConnection reads the current token from the login repository into a
 * field, logs only whether it is present, and builds a connection for the configured URL. That
 * connection carries a region header and a 3000 ms handshake timeout.
 */
package app.signalr;

import config.HttpConfig;
import app.repository2.AuthRepositoryImpl;
import app.repository2.DataRegionRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.TokenStore;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.TransportEnum;

import io.reactivex.rxjava3.core.Single;

import nz.co.dravonia.app.infrastructure.models.Token;

import timber.log.Timber;

/* Builds SignalR hub connections using the current access token and data region */
public final class SignalRConnectionFactory implements HubConnectionProvider {
    public final HttpConfig httpConfig;
    public final LoginStatusRepository loginStatusRepository;
    public final DataRegionRepository dataRegionRepo;
    /**
     * Holds the token from the most recent build and is read lazily by every connection's token
     * provider.
     */
    public String accessToken;

    public SignalRConnectionFactory(
            HttpConfig httpConfig,
             LoginStatusRepository loginStatusRepository,
             DataRegionRepository dataRegionRepo) {
        this.httpConfig = httpConfig;
        this.loginStatusRepository = loginStatusRepository;
        this.dataRegionRepo = dataRegionRepo;
    }

    @Override
    public final HubConnection buildConnection() {
        String str;
        // Depends on the login repository being an AuthRepositoryImpl and the region repository
        // being a TokenStore; any other implementation makes the casts throw ClassCastException.
        Token token = ((AuthRepositoryImpl) this.loginStatusRepository).getToken();
        // A missing token or access token falls back to an empty one
        if (token == null || (str = token.getAccessToken()) == null) {
            str = "";
        }
        this.accessToken = str;
        // Only empty versus present is logged; the token value itself is never written.
        Timber.d("accessToken = " + (this.accessToken.isEmpty() ? "" : "<redacted>"));
        // The deferred Single reads the field each time a token is requested, so a connection
        // built earlier picks up whatever the latest build stored.
        HubConnection connection = HubConnectionBuilder.create(this.httpConfig.getUrl())
                .withAccessTokenProvider(Single.defer(() -> Single.just(this.accessToken)))
                .withHeader("Celo-Region", ((TokenStore) this.dataRegionRepo).region)
                .withHandshakeResponseTimeout(3000L)
                .withTransport(TransportEnum.WEBSOCKETS)
                .build();
        return connection;
    }
}
