package app.inject;

import preferences.DeviceSettingsProvider;

import app.notifications2.ConnectivityMonitor;

import app.security.SecurityHub;

import app.auth.AuthModeChecker;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import app.storage.AuthInteractor;

import app.login.PinLoginPresenter;

import app.repository2.UserInfoRepository;
import app.repository2.NetworkStatusRepository;

import app.conversation6.ServiceRefHolder;

import reporting.CrashReporter;

/**
 * Builds view-model-side dependencies from the singleton component passed in and exposes the fixed
 * set of view model keys.
 */
public final class ViewModelComponent extends ActivityComponent implements
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      app.connections2.AddColleaguesComponent,
      app.consent3.SearchConsentFormComponent,
      app.consent5.NewPhotoPatientDetailsComponent,
      app.contactdetails.ContactDetailsComponent,
      app.contacts4.ChatSearchMarker,
      app.conversation3.ConversationComponent,
      app.conversation4.NewConversationDetailsComponent,
      app.crop.CropImageComponent,
      app.gallery.GalleryComponent,
      app.invite.EmailInviteComponent,
      app.ixrera.NewIxreRaComponent,
      app.lock.LockDialogInjector,
      app.media2.CameraComponent,
      app.media2.MediaListener,
      app.notification.popup.NotificationHandlerInjector,
      app.notification.popup.PopUpComponent,
      app.notifications.NotificationLogInjector,
      app.notifications.NotificationSoundComponent,
      app.notifications.SignalRLogInjector,
      app.patient.EditPatientDetailsInjectorComponent,
      app.pdf.PDFEditorComponent,
      app.state.CreateTeamInjectorComponent,
      app.team.ui.TeamDetailsComponent,
      app.teams.ClockOutInjectorComponent,
      app.ui.conversationpicker.ConversationPickerComponent,
      app.ui.dialog.CreateConversationComponent,
      app.ui.dialog.EditExternalUserDetailsComponent,
      app.ui.export.MediaExportMarker,
      app.ui.main.MainComponent,
      app.ui.signin.SignInComponent,
      app.ui.verification.IdentityVerificationComponent,
      app.versionwarning.AppVersionWarningInjector,
      app.videocall.support.VideoCallComponent,
      app.videocall.support.VideoCallEndedComponent,
      app.videocall.support.VideoCallIntegrationInjector,
      app.welcome.AuthenticationComponent,
      app.welcome.SplashComponent,
      cylato.CylaToResultComponent,
      jf.CreatePasswordHost,
      profession.ProfessionVerificationComponent,
      videocall.BaseActivityInjector,
      videocall.VideoCallInjector,
      workspace.onboarding.CreateOrRalnoRelComponent {
   /**
    * Always refers to this instance.
    */
   public final ViewModelComponent selfComponent = this;
   public final ActivityRetainedComponent activityRetainedComponent;
   public final Provider cachedProviderA;
   public final Provider cachedProviderB;
   public final Provider cachedProviderC;
   public final Provider cachedProviderD;

   /**
    * The four cached providers wrap factories for indexes 0 to 3 with a third argument of 0,
    * unlike the value 1 used throughout ApplicationComponent.
    */
   public ViewModelComponent(NotificationReceiverComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
      super(singletonComponent);
      this.activityRetainedComponent = activityRetainedComponent;
      this.cachedProviderA = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 0, 0));
      this.cachedProviderB = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 1, 0));
      this.cachedProviderC = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 2, 0));
      this.cachedProviderD = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 3, 0));
   }

   // Keys are the class names of the injectable view models: the classes ApplicationComponent's
   // view-model providers (ViewModelFactory2 indices 0 to 85) build.
   public final Map<Class<?>, Boolean> viewModelKeys() {
      // 86 matches the number of put calls below and the capacity given to the builder on the next
      // line. Keep both numbers in step with the key count when adding or removing a key.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(86);
      // Every key maps to the same Boolean true, so only which keys are present differs between
      // entries.
      Boolean value = true;
      builder.put("accountcreate.EmailInputViewModel", value);
      builder.put("activityfeed.ActivityFeedViewModel", value);
      builder.put("app.connections2.AddConnectionsViewModel", value);
      builder.put("addmembers.AddMembersViewModel", value);
      builder.put("workspace.onboarding.AddWorkspaceViewModel", value);
      builder.put("app.welcome.WelcomeViewModel", value);
      builder.put("app.profile.ProfileViewModel", value);
      builder.put("app.conversation3.ConversationMediaViewModel", value);
      builder.put("app.blocklist.BlockListViewModel", value);
      builder.put("app.profile.email.EmailConfirmationViewModel", value);
      builder.put("app.pdf.PdfViewModel", value);
      builder.put("app.consent2.ConsentViewModel", value);
      builder.put("app.contactdetails.ConversationViewModel2", value);
      builder.put("app.ui.conversationpicker.ConversationPickerViewModel", value);
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel", value);
      builder.put("app.chat.externalchat.UnreadCountViewModel", value);
      builder.put("app.chat.externalchat.MessageViewModel", value);
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel", value);
      builder.put("app.ui.dialog.StateViewModel", value);
      builder.put("jf.CreatePasswordViewModel", value);
      builder.put("workspace.CreateWorkspaceViewModel", value);
      builder.put("app.crop.CropImageViewModel", value);
      builder.put("app.patient.CylaToViewModel", value);
      builder.put("app.chat.externalchat.UserStateViewModel", value);
      builder.put("app.conversation.settings.ConversationSettingsViewModel", value);
      builder.put("app.chat.externalchat.ExternalChatViewModel", value);
      builder.put("app.chat.externalchat.ConversationListViewModel", value);
      builder.put("app.chat.externalchat.CreateConversationViewModel", value);
      builder.put("forgotpassword.ForgotPasswordViewModel", value);
      builder.put("profile.VerificationViewModel", value);
      builder.put("app.gallery.GalleryViewModel", value);
      builder.put("app.settings.GeneralSettingsViewModel", value);
      builder.put("app.conversation4.ConversationDetailsViewModel", value);
      builder.put("app.conversations.ConversationListViewModel", value);
      builder.put("app.ui.verification.IdentityVerificationViewModel", value);
      builder.put("app.connections2.AddColleaguesViewModel", value);
      builder.put("ralnorel.WorkspaceViewModel", value);
      builder.put("app.contacts2.ContactsViewModel", value);
      builder.put("app.ui.main.MainViewModel", value);
      builder.put("app.media.details.MediaDetailsViewModel", value);
      builder.put("app.ui.export.MediaExportViewModel", value);
      builder.put("app.ui.export.MediaDetailsViewModel", value);
      builder.put("app.media2.SecureLibraryViewModel", value);
      builder.put("app.ui.messages.ConversationViewModel2", value);
      builder.put("app.profile.settings.SettingsViewModel", value);
      builder.put("app.connections.NetworkViewModel", value);
      builder.put("app.chat.externalchat.NetworkStatusViewModel", value);
      builder.put("app.contacts4.IxreRaViewModel", value);
      builder.put("app.contacts4.ParticipantShareViewModel", value);
      builder.put("app.consent4.PatientDataViewModel", value);
      builder.put("app.contacts4.CreateChatViewModel", value);
      builder.put("app.contacts4.ChatSettingsViewModel", value);
      builder.put("app.ixrera.IxreRaViewModel2", value);
      builder.put("app.ixrera.IxreRaViewModel3", value);
      builder.put("app.contacts4.NewTeamChatViewModel", value);
      builder.put("app.notifications.NotificationPreviewViewModel", value);
      builder.put("app.ixrera.IxreRaViewModel", value);
      builder.put("app.ui.patient.PatientFileViewModel", value);
      builder.put("app.patientfile2.PatientFileViewModel", value);
      builder.put("app.ui.privacy.PrivacySettingsViewModel", value);
      builder.put("app.conversation4.ConversationViewModel2", value);
      builder.put("privacy.PrivacyViewModel", value);
      builder.put("profession.ProfessionListViewModel", value);
      builder.put("app.profession.ProfessionViewModel", value);
      builder.put("app.profile.ProfileDetailsViewModel", value);
      builder.put("app.consent3.SearchConsentViewModel", value);
      builder.put("app.consent3.ConsentSearchViewModel", value);
      builder.put("app.messages.search.SearchViewModel", value);
      builder.put("app.country.CountrySelectViewModel", value);
      builder.put("app.search.photos.MediaSearchViewModel", value);
      builder.put("app.contacts2.PendingStateViewModel", value);
      builder.put("app.welcome.workspace.WorkspaceDetailsViewModel2", value);
      builder.put("pin.ui.PinViewModel", value);
      builder.put("app.welcome.WelcomeViewModel2", value);
      builder.put("app.chat.externalchat.TeamChatViewModel", value);
      builder.put("app.chat.externalchat.TeamListViewModel", value);
      builder.put("app.chat.externalchat.ContactListStore", value);
      builder.put("app.chat.externalchat.ConversationUpdateViewModel", value);
      builder.put("app.chat.externalchat.UserInfoViewModel", value);
      builder.put("app.profile.email.AddPrimaryEmailViewModel", value);
      builder.put("videocall.CallViewModel", value);
      builder.put("app.videocall.VideoCallStatusViewModel", value);
      builder.put("app.videocall.ConversationHeaderViewModel", value);
      builder.put("app.videocall.VideoCallViewModel", value);
      builder.put("app.welcome.workspace.WorkspaceDetailsViewModel", value);
      builder.put("workspace.WorkspaceDetailsViewModel", value);
      // The map is built and wrapped on every call, so each call returns a new key set object.
      Map<String, Boolean> keys = builder.build();
      return LazyClassKeyMap.of(keys);
   }

   /**
    * Each call builds a new PinLoginPresenter. All nine dependencies are fetched from the
    * singleton component at call time, in the order the constructor takes them.
    */
   public final PinLoginPresenter buildViewModelFactory() {
      NotificationReceiverComponent component = this.singletonComponent;
      return new PinLoginPresenter(
         (DeviceSettingsProvider)component.deviceSettingsProvider.get(),
         (AuthModeChecker)component.authModeChecker.get(),
         (ServiceRefHolder)component.serviceRefHolder.get(),
         (AuthInteractor)component.authInteractor.get(),
         (SecurityHub)component.securityHub.get(),
         (ConnectivityMonitor)component.connectivityMonitor.get(),
         (UserInfoRepository)component.sessionMarker.get(),
         (NetworkStatusRepository)component.networkStatusRepository.get(),
         (CrashReporter)component.crashReporter.get()
      );
   }

   /**
    * Hilt's default view-model factory for this activity and its fragments: the view model keys
    * below with a builder of the view-model component.
    */
   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            new ApplicationComponent.Builder(this.singletonComponent, this.activityRetainedComponent));
   }

   @Override
   public Map<Class<?>, Boolean> getViewModelKeys() {
      return viewModelKeys();
   }

   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ApplicationComponent.Builder(this.singletonComponent, this.activityRetainedComponent);
   }

   /**
    * Builds the fragment-level component (AppScope) below this one, for Hilt's
    * FragmentComponentManager; build() fails when no fragment was given.
    */
   @Override
   public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this.singletonComponent, this.activityRetainedComponent, this.selfComponent);
   }

   public static final class FragmentCBuilder implements FragmentComponentBuilder {
      public final NotificationReceiverComponent singletonComponent;
      public final ActivityRetainedComponent activityRetainedComponent;
      public final ViewModelComponent activityComponent;
      public Fragment fragment;

      public FragmentCBuilder(NotificationReceiverComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent, ViewModelComponent activityComponent) {
         this.singletonComponent = singletonComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
         this.fragment = Preconditions.checkNotNull(fragment);
         return this;
      }

      @Override
      public AppScope build() {
         Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
         return new AppScope(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
      }
   }
}
