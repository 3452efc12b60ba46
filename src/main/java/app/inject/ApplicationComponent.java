/*
 * Supplies Hilt's view-model factories entry point with a map from view-model class names to
 * providers, plus an empty assisted map. The constructor creates one ViewModelFactory2 per field,
 * numbered 0 to 85, all over the same NotificationReceiverComponent. viewModelProviders assembles
 * the string-keyed map anew on each call, and getHiltViewModelMap and viewModelKeys each wrap that
 * result in LazyClassKeyMap so lookups go by Class. Builder requires a SavedStateHandle and a
 * ViewModelLifecycle to be set before build() creates the component from its two parents.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * HiltViewModelFactory reads getHiltViewModelMap and getHiltViewModelAssistedMap through the
 * entry-point interface implemented here.
 */
public final class ApplicationComponent implements dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.internal.GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
   /**
    * Mapped to key accountcreate.EmailInputViewModel in viewModelProviders.
    */
   public final ViewModelFactory2 provider0;
   /**
    * Mapped to key activityfeed.ActivityFeedViewModel.
    */
   public final ViewModelFactory2 provider1;
   /**
    * Mapped to key app.connections2.AddConnectionsViewModel; provider35 holds that package's
    * AddColleaguesViewModel.
    */
   public final ViewModelFactory2 provider2;
   /**
    * Mapped to key addmembers.AddMembersViewModel.
    */
   public final ViewModelFactory2 provider3;
   /**
    * Mapped to key workspace.onboarding.AddWorkspaceViewModel.
    */
   public final ViewModelFactory2 provider4;
   /**
    * Mapped to key app.welcome.WelcomeViewModel; provider73 holds WelcomeViewModel2.
    */
   public final ViewModelFactory2 provider5;
   /**
    * Mapped to key app.profile.ProfileViewModel, a different key from the profile.ProfileViewModel
    * that provider64 serves.
    */
   public final ViewModelFactory2 provider6;
   /**
    * Mapped to key app.conversation3.ConversationMediaViewModel.
    */
   public final ViewModelFactory2 provider7;
   /**
    * Mapped to key app.blocklist.BlockListViewModel.
    */
   public final ViewModelFactory2 provider8;
   /**
    * Mapped to key app.profile.email.EmailConfirmationViewModel.
    */
   public final ViewModelFactory2 provider9;
   /**
    * Mapped to key app.pdf.PdfViewModel.
    */
   public final ViewModelFactory2 provider10;
   /**
    * Mapped to key app.consent2.ConsentViewModel.
    */
   public final ViewModelFactory2 provider11;
   /**
    * Mapped to key app.contactdetails.ConversationViewModel2, one of three ConversationViewModel2
    * keys in different packages.
    */
   public final ViewModelFactory2 provider12;
   /**
    * Mapped to key app.ui.conversationpicker.ConversationPickerViewModel.
    */
   public final ViewModelFactory2 provider13;
   /**
    * Mapped to the full-name key ending in ui.messages.conversation.ConversationPreviewViewModel.
    */
   public final ViewModelFactory2 provider14;
   /**
    * Mapped to key app.chat.externalchat.UnreadCountViewModel.
    */
   public final ViewModelFactory2 provider15;
   /**
    * Mapped to key app.chat.externalchat.MessageViewModel.
    */
   public final ViewModelFactory2 provider16;
   /**
    * Mapped to the full-name key ending in ui.messages.conversation.ConversationViewModel.
    */
   public final ViewModelFactory2 provider17;
   /**
    * Mapped to key app.ui.dialog.StateViewModel.
    */
   public final ViewModelFactory2 provider18;
   /**
    * Mapped to key jf.CreatePasswordViewModel.
    */
   public final ViewModelFactory2 provider19;
   /**
    * Mapped to key workspace.CreateWorkspaceViewModel.
    */
   public final ViewModelFactory2 provider20;
   /**
    * Mapped to key app.crop.CropImageViewModel.
    */
   public final ViewModelFactory2 provider21;
   /**
    * Mapped to key app.patient.CylaToViewModel.
    */
   public final ViewModelFactory2 provider22;
   /**
    * Mapped to key app.chat.externalchat.UserStateViewModel.
    */
   public final ViewModelFactory2 provider23;
   /**
    * Mapped to key app.conversation.settings.ConversationSettingsViewModel.
    */
   public final ViewModelFactory2 provider24;
   /**
    * Mapped to key app.chat.externalchat.ExternalChatViewModel.
    */
   public final ViewModelFactory2 provider25;
   /**
    * Mapped to key app.chat.externalchat.ConversationListViewModel; provider33 serves a
    * ConversationListViewModel from another package.
    */
   public final ViewModelFactory2 provider26;
   /**
    * Mapped to key app.chat.externalchat.CreateConversationViewModel.
    */
   public final ViewModelFactory2 provider27;
   /**
    * Mapped to key forgotpassword.ForgotPasswordViewModel.
    */
   public final ViewModelFactory2 provider28;
   /**
    * Mapped to key profile.VerificationViewModel.
    */
   public final ViewModelFactory2 provider29;
   /**
    * Mapped to key app.gallery.GalleryViewModel.
    */
   public final ViewModelFactory2 provider30;
   /**
    * Mapped to key app.settings.GeneralSettingsViewModel.
    */
   public final ViewModelFactory2 provider31;
   /**
    * Mapped to key app.conversation4.ConversationDetailsViewModel.
    */
   public final ViewModelFactory2 provider32;
   /**
    * Mapped to key app.conversations.ConversationListViewModel.
    */
   public final ViewModelFactory2 provider33;
   /**
    * Mapped to key app.ui.verification.IdentityVerificationViewModel.
    */
   public final ViewModelFactory2 provider34;
   /**
    * Mapped to key app.connections2.AddColleaguesViewModel.
    */
   public final ViewModelFactory2 provider35;
   /**
    * Mapped to key ralnorel.WorkspaceViewModel.
    */
   public final ViewModelFactory2 provider36;
   /**
    * Mapped to key app.contacts2.ContactsViewModel.
    */
   public final ViewModelFactory2 provider37;
   /**
    * Mapped to key app.ui.main.MainViewModel.
    */
   public final ViewModelFactory2 provider38;
   /**
    * Mapped to key app.media.details.MediaDetailsViewModel; provider41 serves the app.ui.export
    * class of the same simple name.
    */
   public final ViewModelFactory2 provider39;
   /**
    * Mapped to key app.ui.export.MediaExportViewModel.
    */
   public final ViewModelFactory2 provider40;
   /**
    * Mapped to key app.ui.export.MediaDetailsViewModel.
    */
   public final ViewModelFactory2 provider41;
   /**
    * Mapped to key app.media2.SecureLibraryViewModel.
    */
   public final ViewModelFactory2 provider42;
   /**
    * Mapped to key app.ui.messages.ConversationViewModel2.
    */
   public final ViewModelFactory2 provider43;
   /**
    * Mapped to key app.profile.settings.SettingsViewModel.
    */
   public final ViewModelFactory2 provider44;
   /**
    * Mapped to key app.connections.NetworkViewModel.
    */
   public final ViewModelFactory2 provider45;
   /**
    * Mapped to key app.chat.externalchat.NetworkStatusViewModel.
    */
   public final ViewModelFactory2 provider46;
   /**
    * Mapped to key app.contacts4.IxreRaViewModel, distinct from provider56's
    * app.ixrera.IxreRaViewModel.
    */
   public final ViewModelFactory2 provider47;
   /**
    * Mapped to key app.contacts4.ParticipantShareViewModel.
    */
   public final ViewModelFactory2 provider48;
   /**
    * Mapped to key app.consent4.PatientDataViewModel.
    */
   public final ViewModelFactory2 provider49;
   /**
    * Mapped to key app.contacts4.CreateChatViewModel.
    */
   public final ViewModelFactory2 provider50;
   /**
    * Mapped to key app.contacts4.ChatSettingsViewModel.
    */
   public final ViewModelFactory2 provider51;
   /**
    * Mapped to key app.ixrera.IxreRaViewModel2.
    */
   public final ViewModelFactory2 provider52;
   /**
    * Mapped to key app.ixrera.IxreRaViewModel3.
    */
   public final ViewModelFactory2 provider53;
   /**
    * Mapped to key app.contacts4.NewTeamChatViewModel.
    */
   public final ViewModelFactory2 provider54;
   /**
    * Mapped to key app.notifications.NotificationPreviewViewModel.
    */
   public final ViewModelFactory2 provider55;
   /**
    * Mapped to key app.ixrera.IxreRaViewModel.
    */
   public final ViewModelFactory2 provider56;
   /**
    * Mapped to key app.ui.patient.PatientFileViewModel; provider58 serves
    * app.patientfile2.PatientFileViewModel.
    */
   public final ViewModelFactory2 provider57;
   /**
    * Mapped to key app.patientfile2.PatientFileViewModel.
    */
   public final ViewModelFactory2 provider58;
   /**
    * Mapped to key app.ui.privacy.PrivacySettingsViewModel.
    */
   public final ViewModelFactory2 provider59;
   /**
    * Mapped to key app.conversation4.ConversationViewModel2.
    */
   public final ViewModelFactory2 provider60;
   /**
    * Mapped to key privacy.PrivacyViewModel.
    */
   public final ViewModelFactory2 provider61;
   /**
    * Mapped to key profession.ProfessionListViewModel.
    */
   public final ViewModelFactory2 provider62;
   /**
    * Mapped to key app.profession.ProfessionViewModel.
    */
   public final ViewModelFactory2 provider63;
   /**
    * The one provider mapped to two keys: app.profile.ProfileDetailsViewModel and
    * profile.ProfileViewModel.
    */
   public final ViewModelFactory2 provider64;
   /**
    * Mapped to key app.consent3.SearchConsentViewModel.
    */
   public final ViewModelFactory2 provider65;
   /**
    * Mapped to key app.consent3.ConsentSearchViewModel.
    */
   public final ViewModelFactory2 provider66;
   /**
    * Mapped to key app.messages.search.SearchViewModel.
    */
   public final ViewModelFactory2 provider67;
   /**
    * Mapped to key app.country.CountrySelectViewModel.
    */
   public final ViewModelFactory2 provider68;
   /**
    * Mapped to key app.search.photos.MediaSearchViewModel.
    */
   public final ViewModelFactory2 provider69;
   /**
    * Mapped to key app.contacts2.PendingStateViewModel.
    */
   public final ViewModelFactory2 provider70;
   /**
    * Mapped to key app.welcome.workspace.WorkspaceDetailsViewModel2.
    */
   public final ViewModelFactory2 provider71;
   /**
    * Mapped to key pin.ui.PinViewModel.
    */
   public final ViewModelFactory2 provider72;
   /**
    * Mapped to key app.welcome.WelcomeViewModel2.
    */
   public final ViewModelFactory2 provider73;
   /**
    * Mapped to key app.chat.externalchat.TeamChatViewModel.
    */
   public final ViewModelFactory2 provider74;
   /**
    * Mapped to key app.chat.externalchat.TeamListViewModel.
    */
   public final ViewModelFactory2 provider75;
   /**
    * Mapped to key app.chat.externalchat.ContactListStore, the one key not ending in ViewModel.
    */
   public final ViewModelFactory2 provider76;
   /**
    * Mapped to key app.chat.externalchat.ConversationUpdateViewModel.
    */
   public final ViewModelFactory2 provider77;
   /**
    * Mapped to key app.chat.externalchat.UserInfoViewModel.
    */
   public final ViewModelFactory2 provider78;
   /**
    * Mapped to key app.profile.email.AddPrimaryEmailViewModel.
    */
   public final ViewModelFactory2 provider79;
   /**
    * Mapped to key videocall.CallViewModel.
    */
   public final ViewModelFactory2 provider80;
   /**
    * Mapped to key app.videocall.VideoCallStatusViewModel.
    */
   public final ViewModelFactory2 provider81;
   /**
    * Mapped to key app.videocall.ConversationHeaderViewModel.
    */
   public final ViewModelFactory2 provider82;
   /**
    * Mapped to key app.videocall.VideoCallViewModel.
    */
   public final ViewModelFactory2 provider83;
   /**
    * Mapped to key app.welcome.workspace.WorkspaceDetailsViewModel.
    */
   public final ViewModelFactory2 provider84;
   /**
    * Mapped to key workspace.WorkspaceDetailsViewModel, the last of three
    * WorkspaceDetailsViewModel keys.
    */
   public final ViewModelFactory2 provider85;

   /**
    * Field providerN is always created with index N and second argument 1, once per component, so
    * every map built later reuses these objects; adding a view model takes a new field, a new line
    * here and a new put in viewModelProviders.
    */
   public ApplicationComponent(NotificationReceiverComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
      this.provider0 = new ViewModelFactory2(singletonComponent, 0, 1);
      this.provider1 = new ViewModelFactory2(singletonComponent, 1, 1);
      this.provider2 = new ViewModelFactory2(singletonComponent, 2, 1);
      this.provider3 = new ViewModelFactory2(singletonComponent, 3, 1);
      this.provider4 = new ViewModelFactory2(singletonComponent, 4, 1);
      this.provider5 = new ViewModelFactory2(singletonComponent, 5, 1);
      this.provider6 = new ViewModelFactory2(singletonComponent, 6, 1);
      this.provider7 = new ViewModelFactory2(singletonComponent, 7, 1);
      this.provider8 = new ViewModelFactory2(singletonComponent, 8, 1);
      this.provider9 = new ViewModelFactory2(singletonComponent, 9, 1);
      this.provider10 = new ViewModelFactory2(singletonComponent, 10, 1);
      this.provider11 = new ViewModelFactory2(singletonComponent, 11, 1);
      this.provider12 = new ViewModelFactory2(singletonComponent, 12, 1);
      this.provider13 = new ViewModelFactory2(singletonComponent, 13, 1);
      this.provider14 = new ViewModelFactory2(singletonComponent, 14, 1);
      this.provider15 = new ViewModelFactory2(singletonComponent, 15, 1);
      this.provider16 = new ViewModelFactory2(singletonComponent, 16, 1);
      this.provider17 = new ViewModelFactory2(singletonComponent, 17, 1);
      this.provider18 = new ViewModelFactory2(singletonComponent, 18, 1);
      this.provider19 = new ViewModelFactory2(singletonComponent, 19, 1);
      this.provider20 = new ViewModelFactory2(singletonComponent, 20, 1);
      this.provider21 = new ViewModelFactory2(singletonComponent, 21, 1);
      this.provider22 = new ViewModelFactory2(singletonComponent, 22, 1);
      this.provider23 = new ViewModelFactory2(singletonComponent, 23, 1);
      this.provider24 = new ViewModelFactory2(singletonComponent, 24, 1);
      this.provider25 = new ViewModelFactory2(singletonComponent, 25, 1);
      this.provider26 = new ViewModelFactory2(singletonComponent, 26, 1);
      this.provider27 = new ViewModelFactory2(singletonComponent, 27, 1);
      this.provider28 = new ViewModelFactory2(singletonComponent, 28, 1);
      this.provider29 = new ViewModelFactory2(singletonComponent, 29, 1);
      this.provider30 = new ViewModelFactory2(singletonComponent, 30, 1);
      this.provider31 = new ViewModelFactory2(singletonComponent, 31, 1);
      this.provider32 = new ViewModelFactory2(singletonComponent, 32, 1);
      this.provider33 = new ViewModelFactory2(singletonComponent, 33, 1);
      this.provider34 = new ViewModelFactory2(singletonComponent, 34, 1);
      this.provider35 = new ViewModelFactory2(singletonComponent, 35, 1);
      this.provider36 = new ViewModelFactory2(singletonComponent, 36, 1);
      this.provider37 = new ViewModelFactory2(singletonComponent, 37, 1);
      this.provider38 = new ViewModelFactory2(singletonComponent, 38, 1);
      this.provider39 = new ViewModelFactory2(singletonComponent, 39, 1);
      this.provider40 = new ViewModelFactory2(singletonComponent, 40, 1);
      this.provider41 = new ViewModelFactory2(singletonComponent, 41, 1);
      this.provider42 = new ViewModelFactory2(singletonComponent, 42, 1);
      this.provider43 = new ViewModelFactory2(singletonComponent, 43, 1);
      this.provider44 = new ViewModelFactory2(singletonComponent, 44, 1);
      this.provider45 = new ViewModelFactory2(singletonComponent, 45, 1);
      this.provider46 = new ViewModelFactory2(singletonComponent, 46, 1);
      this.provider47 = new ViewModelFactory2(singletonComponent, 47, 1);
      this.provider48 = new ViewModelFactory2(singletonComponent, 48, 1);
      this.provider49 = new ViewModelFactory2(singletonComponent, 49, 1);
      this.provider50 = new ViewModelFactory2(singletonComponent, 50, 1);
      this.provider51 = new ViewModelFactory2(singletonComponent, 51, 1);
      this.provider52 = new ViewModelFactory2(singletonComponent, 52, 1);
      this.provider53 = new ViewModelFactory2(singletonComponent, 53, 1);
      this.provider54 = new ViewModelFactory2(singletonComponent, 54, 1);
      this.provider55 = new ViewModelFactory2(singletonComponent, 55, 1);
      this.provider56 = new ViewModelFactory2(singletonComponent, 56, 1);
      this.provider57 = new ViewModelFactory2(singletonComponent, 57, 1);
      this.provider58 = new ViewModelFactory2(singletonComponent, 58, 1);
      this.provider59 = new ViewModelFactory2(singletonComponent, 59, 1);
      this.provider60 = new ViewModelFactory2(singletonComponent, 60, 1);
      this.provider61 = new ViewModelFactory2(singletonComponent, 61, 1);
      this.provider62 = new ViewModelFactory2(singletonComponent, 62, 1);
      this.provider63 = new ViewModelFactory2(singletonComponent, 63, 1);
      this.provider64 = new ViewModelFactory2(singletonComponent, 64, 1);
      this.provider65 = new ViewModelFactory2(singletonComponent, 65, 1);
      this.provider66 = new ViewModelFactory2(singletonComponent, 66, 1);
      this.provider67 = new ViewModelFactory2(singletonComponent, 67, 1);
      this.provider68 = new ViewModelFactory2(singletonComponent, 68, 1);
      this.provider69 = new ViewModelFactory2(singletonComponent, 69, 1);
      this.provider70 = new ViewModelFactory2(singletonComponent, 70, 1);
      this.provider71 = new ViewModelFactory2(singletonComponent, 71, 1);
      this.provider72 = new ViewModelFactory2(singletonComponent, 72, 1);
      this.provider73 = new ViewModelFactory2(singletonComponent, 73, 1);
      this.provider74 = new ViewModelFactory2(singletonComponent, 74, 1);
      this.provider75 = new ViewModelFactory2(singletonComponent, 75, 1);
      this.provider76 = new ViewModelFactory2(singletonComponent, 76, 1);
      this.provider77 = new ViewModelFactory2(singletonComponent, 77, 1);
      this.provider78 = new ViewModelFactory2(singletonComponent, 78, 1);
      this.provider79 = new ViewModelFactory2(singletonComponent, 79, 1);
      this.provider80 = new ViewModelFactory2(singletonComponent, 80, 1);
      this.provider81 = new ViewModelFactory2(singletonComponent, 81, 1);
      this.provider82 = new ViewModelFactory2(singletonComponent, 82, 1);
      this.provider83 = new ViewModelFactory2(singletonComponent, 83, 1);
      this.provider84 = new ViewModelFactory2(singletonComponent, 84, 1);
      this.provider85 = new ViewModelFactory2(singletonComponent, 85, 1);
   }

   /**
    * Hilt's view-model map: each view model class (by name, as ViewModelComponent.viewModelKeys
    * lists them) to the provider that builds it.
    */
   @Override
   public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on every call; LazyClassKeyMap looks a Class up by its name, so a class whose name
      // matches no key gets null.
      return LazyClassKeyMap.of(viewModelProviders());
   }

   /**
    * Hilt's view-model keys (what the activities' and fragments' default factories hand to this
    * component): the view models of getHiltViewModelMap.
    */
   public Map<Class<?>, Boolean> viewModelKeys() {
      // transformValues gives a view of the same string map with every value TRUE, so its key set
      // always equals that of getHiltViewModelMap.
      return LazyClassKeyMap.of(com.google.common.collect.Maps.transformValues(viewModelProviders(), provider -> Boolean.TRUE));
   }

   /** The view-model providers of getHiltViewModelMap, by view model class name. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   private ImmutableMap<String, javax.inject.Provider<ViewModel>> viewModelProviders() {
      // The builder receives 87 entries over 86 providers because provider64 is put twice; the
      // expected size only presizes it, and build() throws IllegalArgumentException on a repeated
      // key, so each new name must be unique.
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(86);
      builder.put("accountcreate.EmailInputViewModel", (javax.inject.Provider) this.provider0);
      builder.put("activityfeed.ActivityFeedViewModel", (javax.inject.Provider) this.provider1);
      builder.put("app.connections2.AddConnectionsViewModel", (javax.inject.Provider) this.provider2);
      builder.put("addmembers.AddMembersViewModel", (javax.inject.Provider) this.provider3);
      builder.put("workspace.onboarding.AddWorkspaceViewModel", (javax.inject.Provider) this.provider4);
      builder.put("app.welcome.WelcomeViewModel", (javax.inject.Provider) this.provider5);
      builder.put("app.profile.ProfileViewModel", (javax.inject.Provider) this.provider6);
      builder.put("app.conversation3.ConversationMediaViewModel", (javax.inject.Provider) this.provider7);
      builder.put("app.blocklist.BlockListViewModel", (javax.inject.Provider) this.provider8);
      builder.put("app.profile.email.EmailConfirmationViewModel", (javax.inject.Provider) this.provider9);
      builder.put("app.pdf.PdfViewModel", (javax.inject.Provider) this.provider10);
      builder.put("app.consent2.ConsentViewModel", (javax.inject.Provider) this.provider11);
      builder.put("app.contactdetails.ConversationViewModel2", (javax.inject.Provider) this.provider12);
      builder.put("app.ui.conversationpicker.ConversationPickerViewModel", (javax.inject.Provider) this.provider13);
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel", (javax.inject.Provider) this.provider14);
      builder.put("app.chat.externalchat.UnreadCountViewModel", (javax.inject.Provider) this.provider15);
      builder.put("app.chat.externalchat.MessageViewModel", (javax.inject.Provider) this.provider16);
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel", (javax.inject.Provider) this.provider17);
      builder.put("app.ui.dialog.StateViewModel", (javax.inject.Provider) this.provider18);
      builder.put("jf.CreatePasswordViewModel", (javax.inject.Provider) this.provider19);
      builder.put("workspace.CreateWorkspaceViewModel", (javax.inject.Provider) this.provider20);
      builder.put("app.crop.CropImageViewModel", (javax.inject.Provider) this.provider21);
      builder.put("app.patient.CylaToViewModel", (javax.inject.Provider) this.provider22);
      builder.put("app.chat.externalchat.UserStateViewModel", (javax.inject.Provider) this.provider23);
      builder.put("app.conversation.settings.ConversationSettingsViewModel", (javax.inject.Provider) this.provider24);
      builder.put("app.chat.externalchat.ExternalChatViewModel", (javax.inject.Provider) this.provider25);
      builder.put("app.chat.externalchat.ConversationListViewModel", (javax.inject.Provider) this.provider26);
      builder.put("app.chat.externalchat.CreateConversationViewModel", (javax.inject.Provider) this.provider27);
      builder.put("forgotpassword.ForgotPasswordViewModel", (javax.inject.Provider) this.provider28);
      builder.put("profile.VerificationViewModel", (javax.inject.Provider) this.provider29);
      builder.put("app.gallery.GalleryViewModel", (javax.inject.Provider) this.provider30);
      builder.put("app.settings.GeneralSettingsViewModel", (javax.inject.Provider) this.provider31);
      builder.put("app.conversation4.ConversationDetailsViewModel", (javax.inject.Provider) this.provider32);
      builder.put("app.conversations.ConversationListViewModel", (javax.inject.Provider) this.provider33);
      builder.put("app.ui.verification.IdentityVerificationViewModel", (javax.inject.Provider) this.provider34);
      builder.put("app.connections2.AddColleaguesViewModel", (javax.inject.Provider) this.provider35);
      builder.put("ralnorel.WorkspaceViewModel", (javax.inject.Provider) this.provider36);
      builder.put("app.contacts2.ContactsViewModel", (javax.inject.Provider) this.provider37);
      builder.put("app.ui.main.MainViewModel", (javax.inject.Provider) this.provider38);
      builder.put("app.media.details.MediaDetailsViewModel", (javax.inject.Provider) this.provider39);
      builder.put("app.ui.export.MediaExportViewModel", (javax.inject.Provider) this.provider40);
      builder.put("app.ui.export.MediaDetailsViewModel", (javax.inject.Provider) this.provider41);
      builder.put("app.media2.SecureLibraryViewModel", (javax.inject.Provider) this.provider42);
      builder.put("app.ui.messages.ConversationViewModel2", (javax.inject.Provider) this.provider43);
      builder.put("app.profile.settings.SettingsViewModel", (javax.inject.Provider) this.provider44);
      builder.put("app.connections.NetworkViewModel", (javax.inject.Provider) this.provider45);
      builder.put("app.chat.externalchat.NetworkStatusViewModel", (javax.inject.Provider) this.provider46);
      builder.put("app.contacts4.IxreRaViewModel", (javax.inject.Provider) this.provider47);
      builder.put("app.contacts4.ParticipantShareViewModel", (javax.inject.Provider) this.provider48);
      builder.put("app.consent4.PatientDataViewModel", (javax.inject.Provider) this.provider49);
      builder.put("app.contacts4.CreateChatViewModel", (javax.inject.Provider) this.provider50);
      builder.put("app.contacts4.ChatSettingsViewModel", (javax.inject.Provider) this.provider51);
      builder.put("app.ixrera.IxreRaViewModel2", (javax.inject.Provider) this.provider52);
      builder.put("app.ixrera.IxreRaViewModel3", (javax.inject.Provider) this.provider53);
      builder.put("app.contacts4.NewTeamChatViewModel", (javax.inject.Provider) this.provider54);
      builder.put("app.notifications.NotificationPreviewViewModel", (javax.inject.Provider) this.provider55);
      builder.put("app.ixrera.IxreRaViewModel", (javax.inject.Provider) this.provider56);
      builder.put("app.ui.patient.PatientFileViewModel", (javax.inject.Provider) this.provider57);
      builder.put("app.patientfile2.PatientFileViewModel", (javax.inject.Provider) this.provider58);
      builder.put("app.ui.privacy.PrivacySettingsViewModel", (javax.inject.Provider) this.provider59);
      builder.put("app.conversation4.ConversationViewModel2", (javax.inject.Provider) this.provider60);
      builder.put("privacy.PrivacyViewModel", (javax.inject.Provider) this.provider61);
      builder.put("profession.ProfessionListViewModel", (javax.inject.Provider) this.provider62);
      builder.put("app.profession.ProfessionViewModel", (javax.inject.Provider) this.provider63);
      builder.put("app.profile.ProfileDetailsViewModel", (javax.inject.Provider) this.provider64);
      // Second key for provider64, so both names resolve to the same provider object.
      builder.put("profile.ProfileViewModel", (javax.inject.Provider) this.provider64);
      builder.put("app.consent3.SearchConsentViewModel", (javax.inject.Provider) this.provider65);
      builder.put("app.consent3.ConsentSearchViewModel", (javax.inject.Provider) this.provider66);
      builder.put("app.messages.search.SearchViewModel", (javax.inject.Provider) this.provider67);
      builder.put("app.country.CountrySelectViewModel", (javax.inject.Provider) this.provider68);
      builder.put("app.search.photos.MediaSearchViewModel", (javax.inject.Provider) this.provider69);
      builder.put("app.contacts2.PendingStateViewModel", (javax.inject.Provider) this.provider70);
      builder.put("app.welcome.workspace.WorkspaceDetailsViewModel2", (javax.inject.Provider) this.provider71);
      builder.put("pin.ui.PinViewModel", (javax.inject.Provider) this.provider72);
      builder.put("app.welcome.WelcomeViewModel2", (javax.inject.Provider) this.provider73);
      builder.put("app.chat.externalchat.TeamChatViewModel", (javax.inject.Provider) this.provider74);
      builder.put("app.chat.externalchat.TeamListViewModel", (javax.inject.Provider) this.provider75);
      builder.put("app.chat.externalchat.ContactListStore", (javax.inject.Provider) this.provider76);
      builder.put("app.chat.externalchat.ConversationUpdateViewModel", (javax.inject.Provider) this.provider77);
      builder.put("app.chat.externalchat.UserInfoViewModel", (javax.inject.Provider) this.provider78);
      builder.put("app.profile.email.AddPrimaryEmailViewModel", (javax.inject.Provider) this.provider79);
      builder.put("videocall.CallViewModel", (javax.inject.Provider) this.provider80);
      builder.put("app.videocall.VideoCallStatusViewModel", (javax.inject.Provider) this.provider81);
      builder.put("app.videocall.ConversationHeaderViewModel", (javax.inject.Provider) this.provider82);
      builder.put("app.videocall.VideoCallViewModel", (javax.inject.Provider) this.provider83);
      builder.put("app.welcome.workspace.WorkspaceDetailsViewModel", (javax.inject.Provider) this.provider84);
      builder.put("workspace.WorkspaceDetailsViewModel", (javax.inject.Provider) this.provider85);
      // The result is immutable; callers cannot add view models to it.
      return builder.build();
   }

   /** No view model here takes assisted arguments. */
   @Override
   public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
   }

   /**
    * Hilt's view-model component builder: takes the saved-state handle and the view-model lifecycle,
    * then builds the component over the singleton and the retained component.
    */
   public static final class Builder implements ViewModelComponentBuilder {
      public final NotificationReceiverComponent singletonComponent;
      public final ActivityRetainedComponent activityRetainedComponent;
      public SavedStateHandle savedStateHandle;
      public ViewModelLifecycle viewModelLifecycle;

      public Builder(NotificationReceiverComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
         this.singletonComponent = singletonComponent;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public Builder savedStateHandle(SavedStateHandle handle) {
         // A null handle throws here at once; build() separately rejects a handle that was never
         // set.
         this.savedStateHandle = Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
         // Same null rule as the handle setter.
         this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
         return this;
      }

      @Override
      public ApplicationComponent build() {
         // Both values are only checked for presence; neither is passed to the new component.
         Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
         Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
         return new ApplicationComponent(this.singletonComponent, this.activityRetainedComponent);
      }
   }
}
