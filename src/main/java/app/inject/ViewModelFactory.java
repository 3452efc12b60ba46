/*
 * Built by ServiceProvider index 3. createViewModel makes a new contact-connection view model for
 * the given handle on each call. It takes the session marker, contact repository, flag holder and
 * an IO dispatcher from the singleton component at call time.
 */
package app.inject;

import app.di.AppModule;
import app.either.Either;
import app.repository2.ContactRepository;
import app.repository2.SessionMarker;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import profile.ContactConnectionViewModel;

public final class ViewModelFactory {
  public final ServiceProvider provider;

  public ViewModelFactory(final ServiceProvider provider) {
    this.provider = provider;
  }

  public final ContactConnectionViewModel createViewModel(final Either handle) {
    final AppComponent component = this.provider.component;
    return new ContactConnectionViewModel(handle, (SessionMarker) component.sessionMarkerProvider.get(), (ContactRepository) component.contactRepositoryProvider.get(), (FlagHolder) component.flagHolderProvider.get(), AppModule.provideIoDispatcher(component.dispatcherModule));
  }
}
