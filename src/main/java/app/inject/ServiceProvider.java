/*
 * Index-switched provider: get maps the index fixed at construction to one of fourteen holder or
 * factory types and builds a new instance on every call. It passes itself to that instance, which
 * can then reach the singleton component through this provider's component field. Only indices 0
 * to 13 are valid. Any other index throws an AssertionError carrying the index, and only when get
 * is called.
 */
package app.inject;

import dagger.internal.Provider;

public final class ServiceProvider implements Provider {
  public final int index;

  public final AppComponent component;

  public ServiceProvider(final AppComponent component, final int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    int idx = this.index;
    switch (idx) {
      case 0 : {
        return new ScopedHolderA(this);
      }
      case 1 : {
        return new ComponentHolder(this);
      }
      case 2 : {
        return new ScreenFactory(this);
      }
      case 3 : {
        return new ViewModelFactory(this);
      }
      case 4 : {
        return new CacheProvider(this);
      }
      case 5 : {
        return new NetworkProvider(this);
      }
      case 6 : {
        return new StorageProvider(this);
      }
      case 7 : {
        return new AuthProvider(this);
      }
      case 8 : {
        return new SettingsProvider(this);
      }
      case 9 : {
        return new ScopedHolderB(this);
      }
      case 10 : {
        return new ScopedHolderC(this);
      }
      case 11 : {
        return new ScopedHolderD(this);
      }
      case 12 : {
        return new ScopedHolderE(this);
      }
      case 13 : {
        return new SessionFactory(this);
      }
      default : {
        throw new AssertionError(idx);
      }
    }
  }
}
