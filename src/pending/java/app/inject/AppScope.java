package app.inject;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * One object serves every listed injector interface. It keeps the component, the view-model
 * delegate and one provider for each ServiceProvider index.
 */
public final class AppScope implements entry.FactoriesEntryPoint, marker.ComponentMarker, splash.SplashInjector,
    splash.LaunchInjector, app.profile.email.AddEmailEntryPoint, app.profile.email.EmailFragmentEntryPoint, app.profile.email.ConfirmEmailEntryPoint,
    settings.SettingsInjector, search.SearchInjector, search.SearchResultsInjector, share.ShareInjector,
    media.MediaInjector, app.media2.MediaManageUiEvent, media.MediaPickerInjector, camera.CameraInjector,
    scanner.ScannerInjector, documents.DocumentsInjector, upload.UploadInjector, upload.UploadProgressInjector,
    mediagallery.MediaGalleryInjector, mediagallery.MediaDetailInjector, contacts.ContactsInjector,
    contacts.ContactDetailInjector, groups.GroupsInjector, chat.ChatInjector, archive.ArchiveInjector,
    consent.ConsentInjector, consent.ConsentFormInjector, network.NetworkInjector, directory.DirectoryInjector,
    patient.PatientInjector, app.ui.patient.PatientFileComponent, patientfile.ProfileFragmentEntryPoint,
    workspace.WorkspaceInjector, workspace.WorkspaceMembersInjector, workspace.WorkspaceInviteInjector,
    invite.InviteInjector, mediapreview.MediaPreviewInjector, app.mediapreview.PhotoFragmentEntryPoint,
    app.mediapreview.VideoFragmentEntryPoint, videopreview.VideoPlayerInjector, forward.ForwardInjector,
    callstatus.CallStatusContinuation, conversation.ConversationComponentHolder, calls.CallManager,
    broadcast.BroadcastInjector, attachments.AttachmentsInjector, reactions.ReactionsInjector,
    mentions.MentionsInjector, drafts.DraftsInjector, telemetry.TelemetryInjector, messages.MessagesInjector,
    profile.ContactProfileInjector, profile.ProfileComponentHolder, profile.ContactActionsInjector,
    profile.ContactConnectionInjector, profile.ContactNotesInjector, report.ReportInjector,
    verification.VerificationInjector, verification.VerificationStatusInjector, security.SecurityInjector,
    devices.DevicesInjector, myprofile.MyProfileSettingsFragmentComponent, contactlist.ContactListInjector,
    account.AccountInjector, login.LoginInjector, privacy.PrivacySettingsFragmentComponent,
    storage.StorageInjector, blocked.BlockedContactsFragmentComponent, blocked.BlockedContactInjector,
    gallery.GalleryInjector, gallery.GalleryPickerInjector, about.AboutInjector, about.LicensesInjector,
    connections.ConnectionsInjector, connections.ContactsViewModel2, connections.ConnectionRequestsInjector,
    qrcode.QrCodeInjector, language.LanguageInjector, theme.ThemeInjector, passcode.PasscodeInjector,
    biometrics.BiometricsInjector, welcome.WelcomeInjector, welcome.IntroInjector, terms.TermsInjector,
    region.RegionInjector, region.RegionPickerInjector, otp.OtpInjector, phone.PhoneInjector, pin.PinInjector,
    recovery.RecoveryInjector, registration.PasswordCreateFragmentComponent, signup.SignupInjector,
    signup.SignupDetailsInjector, signup.SignupProfessionInjector, signup.SignupVerifyInjector,
    signup.SignupCompleteInjector {
  public final AppComponent component;

  public final ViewModelComponent delegate;

  // Each providerN wraps a ServiceProvider built with index N. The field numbers must stay in step
  // with the switch in ServiceProvider.get(), or a field yields the wrong type.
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
    this.component = component;
    this.delegate = delegate;
    // All fourteen wrappers share the same component, so the objects they build read their
    // dependencies from one place. For example, index 0 yields a ScopedHolder and index 13 yields
    // a SessionFactory.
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
}
