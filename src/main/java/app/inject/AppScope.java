/*
 * Fragment-scoped injection component that acts as the injector for many fragment and entry-point
 * interfaces, built on top of the singleton component it is handed. The constructor passes that
 * component to the superclass and also keeps it under a second type. It stores the view-model
 * component it delegates to, and sets up fourteen providers. Each provider is a ServiceProvider
 * bound to the same singleton component, with a fixed index from 0 to 13. The view-model factory
 * request is forwarded to the delegate, so fragments get the view models that the delegate
 * component supplies.
 */
package app.inject;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppScope extends FragmentComponentImpl implements
    app.connections.ConnectionsFragmentInjector,
    app.contactdetails.ContactFragmentInjector,
    app.conversation2.ConversationComponent,
    app.login.PinFragmentInjector,
    app.media4.PdfViewerFragmentInjector,
    app.media5.MediaGridFragmentInjector,
    app.mediapreview.MediaPreviewFragmentEntryPoint,
    app.mediapreview.PhotoFragmentEntryPoint,
    app.mediapreview.VideoFragmentEntryPoint,
    app.profile.email.AddEmailEntryPoint,
    app.profile.email.ConfirmEmailEntryPoint,
    app.profile.email.EmailFragmentEntryPoint,
    app.search.photos.MediaSearchFragmentInjector,
    patientfile.ProfileFragmentEntryPoint,
    app.media4.MediaLibraryFragmentInjector,
    app.ui.actions.ActionsSheetFragment_GeneratedInjector,
    app.ui.export.ClinicalRecordFragment_GeneratedInjector,
    app.ui.export.MediaExportFragmentEntryPoint,
    app.ui.messages.ConversationFragmentInjector,
    app.ui.patient.PatientFileComponent,
    app.ui.signin.SignInFragment_GeneratedInjector,
    app.ui.verification.IdentityVerificationEndComponent,
    app.ui.verification.IdentityVerificationStartComponent,
    app.welcome.signup.CountryUnavailableFragment_Hilt_GeneratedInjector,
    app.workspace.profile.WorkspaceProfileFragment_GeneratedInjector,
    phoneverification.PhoneFragmentEntryPoint,
    phoneverification.VerificationComponentHolder,
    privacy.PrivacyFragmentInjector,
    profession.ProfessionVerificationConfirmFragment_GeneratedInjector,
    profession.ProfessionVerificationFragment_GeneratedInjector,
    profile.ContactProfileSheet_GeneratedInjector,
    profile.FullNameFragment_GeneratedInjector,
    app.profession.ProfessionFragment_GeneratedInjector,
    profile.ProfileFragment_GeneratedInjector,
    profile.PreferredNameFragment_GeneratedInjector,
    registration.PasswordCreateFragment_GeneratedInjector,
    videocall.InjectedFragmentInjector,
    workspace.CreateWorkspaceFragmentInjector,
    workspace.EditWorkspaceDetailsFragmentInjector,
    workspace.RalnoRelDetailsFragmentInjector,
    workspace.RalnoRelFragmentInjector,
    workspace.WorkspaceRemovedComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
  // The constructor's singleton component, cast to the notification-receiver type; it is the same
  // object that is handed to the superclass.
  public final NotificationReceiverComponent component;

  // Source of the view-model factory factory; getHiltInternalFactoryFactory is the only member
  // here that reads it.
  public final ViewModelComponent delegate;

  // Each providerN field holds the ServiceProvider for index N; ServiceProvider.get itself builds
  // a new object on every call rather than returning a shared one.
  public final Provider provider0;

  public final Provider provider1;

  public final Provider provider2;

  public final Provider provider3;

  public final Provider provider4;

  public final Provider provider5;

  public final Provider provider6;

  public final Provider provider7;

  public final Provider provider8;

  public final Provider provider9;

  public final Provider provider10;

  public final Provider provider11;

  public final Provider provider12;

  public final Provider provider13;

  public AppScope(final AppComponent component,
      final ActivityRetainedComponent activityRetainedCImpl, final ViewModelComponent delegate) {
    // The component must be both a SingletonComponentImpl and a NotificationReceiverComponent, or
    // one of these two casts throws ClassCastException while the scope is being constructed.
    super((SingletonComponentImpl) component);
    this.component = (NotificationReceiverComponent) component;
    this.delegate = delegate;
    // Index N selects case N of ServiceProvider.get, and the indices used here cover exactly cases
    // 0 to 13. An index with no matching case would not fail here, only later with an
    // AssertionError on the first get.
    this.provider0 = Providers.asDaggerProvider(new ServiceProvider(component, 0));
    this.provider1 = Providers.asDaggerProvider(new ServiceProvider(component, 1));
    this.provider2 = Providers.asDaggerProvider(new ServiceProvider(component, 2));
    this.provider3 = Providers.asDaggerProvider(new ServiceProvider(component, 3));
    this.provider4 = Providers.asDaggerProvider(new ServiceProvider(component, 4));
    this.provider5 = Providers.asDaggerProvider(new ServiceProvider(component, 5));
    this.provider6 = Providers.asDaggerProvider(new ServiceProvider(component, 6));
    this.provider7 = Providers.asDaggerProvider(new ServiceProvider(component, 7));
    this.provider8 = Providers.asDaggerProvider(new ServiceProvider(component, 8));
    this.provider9 = Providers.asDaggerProvider(new ServiceProvider(component, 9));
    this.provider10 = Providers.asDaggerProvider(new ServiceProvider(component, 10));
    this.provider11 = Providers.asDaggerProvider(new ServiceProvider(component, 11));
    this.provider12 = Providers.asDaggerProvider(new ServiceProvider(component, 12));
    this.provider13 = Providers.asDaggerProvider(new ServiceProvider(component, 13));
  }

  /**
   * Hilt's factory in front of the fragment's default view-model factory: the view models the
   * activity's view-model component builds (the same as the activity's).
   */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return delegate.getHiltInternalFactoryFactory();
  }
}
