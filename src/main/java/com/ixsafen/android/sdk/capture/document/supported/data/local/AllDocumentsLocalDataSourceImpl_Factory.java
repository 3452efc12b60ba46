/*
 * Builds AllDocumentsLocalDataSourceImpl objects for Dagger, either from the two providers it
 * holds or directly from a reader and a Gson passed to newInstance. create wraps the providers in
 * a factory, and get pulls one value from each provider and hands them to newInstance, which calls
 * the constructor.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import javax.inject.Provider;

public final class AllDocumentsLocalDataSourceImpl_Factory implements Factory<AllDocumentsLocalDataSourceImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RawResourceReader> resourceReaderProvider;

  /**
   * The constructor takes the reader provider first and the Gson provider second, the same order
   * newInstance uses for the constructor arguments.
   */
  public AllDocumentsLocalDataSourceImpl_Factory(Provider<RawResourceReader> resourceReaderProvider,
      Provider<Gson> gsonProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AllDocumentsLocalDataSourceImpl get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    return newInstance(resourceReaderProvider.get(), gsonProvider.get());
  }

  public static AllDocumentsLocalDataSourceImpl_Factory create(
      Provider<RawResourceReader> resourceReaderProvider, Provider<Gson> gsonProvider) {
    return new AllDocumentsLocalDataSourceImpl_Factory(resourceReaderProvider, gsonProvider);
  }

  public static AllDocumentsLocalDataSourceImpl newInstance(RawResourceReader resourceReader,
      Gson gson) {
    return new AllDocumentsLocalDataSourceImpl(resourceReader, gson);
  }
}
