// Stand-in for the identity SDK's IxsafenFetcher (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the API client's service factory.
package com.ixsafen.api.client;

import retrofit2.Retrofit;

public class IxsafenFetcher {

    private final Retrofit retrofit;

    public IxsafenFetcher(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
