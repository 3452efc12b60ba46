// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served:
// collects the settings of a hub connection and builds it.
package com.microsoft.signalr;

import io.reactivex.rxjava3.core.Single;
import java.util.LinkedHashMap;
import java.util.Map;

public class HubConnectionBuilder {
    private final String url;
    private Single<String> accessTokenProvider;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private long handshakeResponseTimeout = 15000L;
    private TransportEnum transport = TransportEnum.ALL;

    private HubConnectionBuilder(String url) {
        this.url = url;
    }

    public static HubConnectionBuilder create(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("A valid url is required.");
        }
        return new HubConnectionBuilder(url);
    }

    /** The token is read on every start and sent as a bearer token. */
    public HubConnectionBuilder withAccessTokenProvider(Single<String> accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
        return this;
    }

    public HubConnectionBuilder withHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    /** Milliseconds the server has to answer the protocol handshake. */
    public HubConnectionBuilder withHandshakeResponseTimeout(long timeoutInMilliseconds) {
        this.handshakeResponseTimeout = timeoutInMilliseconds;
        return this;
    }

    public HubConnectionBuilder withTransport(TransportEnum transport) {
        this.transport = transport;
        return this;
    }

    public HubConnection build() {
        return new HubConnection(url, accessTokenProvider, headers, handshakeResponseTimeout, transport);
    }
}
