/*
 * Serves as the activity-level component that ActivityCBuilder.build returns, and implements many
 * per-screen injector interfaces. It keeps its singleton and retained parents, passes both to
 * ActivityComponent, and creates four SingleCheck-cached ViewModelFactory2 providers with indexes
 * 0 to 3. viewModelKeys builds an 86-entry string map of TRUE values on each call and wraps it in
 * LazyClassKeyMap so lookups go by Class. buildViewModelFactory creates a new PinLoginPresenter
 * each time from nine singleton providers.
 */
package app.inject;

import app.patient.EditPatientDetailsInjectorComponent;

import app.videocall.support.VideoCallComponent;
import app.videocall.support.VideoCallEndedComponent;
import app.videocall.support.VideoCallSupportComponent;

import workspace.onboarding.CreateOrRalnoRelComponent;

import app.notification.popup.NotificationPopupComponent;
import app.notification.popup.NotificationPopupHandler;

import cylato.CylaToResultComponent;

import app.notifications.NotificationBadgeComponent;
import app.notifications.NotificationSoundComponent;
import app.notifications.NotificationsComponent;

import preferences.DeviceSettingsProvider;

import app.videocall.support.VideoCallHostComponent;
import app.videocall.support.VideoCallParticipantComponent;

import app.media2.CameraComponent;
import app.media2.MediaListener;

import app.contactdetails.ContactDetailsComponent;

import app.gallery.GalleryComponent;

import app.invite.EmailInviteComponent;

import app.notifications2.ConnectivityMonitor;

import app.connections2.AddColleaguesComponent;

import app.security.SecurityHub;

import app.team.ui.TeamDetailsComponent;

import app.ui.export.MediaExportMarker;

import app.teams.ClockOutInjectorComponent;

import app.pdf.PDFEditorComponent;

import app.state.CreateTeamInjectorComponent;

import app.auth.AuthModeChecker;


import app.consent3.SearchConsentFormComponent;

import app.ui.verification.IdentityVerificationComponent;

import profession.ProfessionVerificationComponent;

import app.versionwarning.VersionWarningComponent;

import app.welcome.WelcomeComponent;
import app.welcome.WelcomeFlowComponent;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import app.storage.AuthInteractor;

import app.ui.signin.SignInComponent;

import app.lock.LockComponent;

import app.ui.main.MainComponent;

import app.login.PinLoginPresenter;

import app.ui.signin.SignInScreenComponent;

import app.conversation3.ConversationComponent;

import app.repository2.UserInfoRepository;
import app.repository2.NetworkStatusRepository;

import app.conversation4.NewConversationDetailsComponent;

import app.ui.dialog.CreateConversationComponent;
import app.ui.dialog.EditExternalUserDetailsComponent;

import app.crop.CropImageComponent;

import app.ui.conversationpicker.ConversationPickerComponent;

import app.consent5.NewPhotoPatientDetailsComponent;

import app.conversation6.ServiceRefHolder;

import reporting.CrashReporter;

import app.ixrera.NewIxreRaComponent;

import app.contacts4.ChatSearchMarker;

/**
 * Returned to Hilt through its ActivityComponent interface by ActivityCBuilder.build.
 */
public final class ViewModelComponent extends ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent,
      NewConversationDetailsComponent, CropImageComponent, NewPhotoPatientDetailsComponent, NewIxreRaComponent,
      ChatSearchMarker, EditPatientDetailsInjectorComponent, VideoCallComponent, VideoCallEndedComponent,
      VideoCallSupportComponent, VideoCallHostComponent, VideoCallParticipantComponent, CameraComponent, MediaListener,
      ContactDetailsComponent, EmailInviteComponent, AddColleaguesComponent, MediaExportMarker, PDFEditorComponent,
      SearchConsentFormComponent, LockComponent, MainComponent, ConversationComponent, CreateConversationComponent,
      EditExternalUserDetailsComponent, ConversationPickerComponent, CreateOrRalnoRelComponent,
      NotificationPopupComponent, NotificationPopupHandler, CylaToResultComponent, NotificationsComponent,
      NotificationSoundComponent, NotificationBadgeComponent, GalleryComponent, TeamDetailsComponent,
      ClockOutInjectorComponent, CreateTeamInjectorComponent, IdentityVerificationComponent,
      ProfessionVerificationComponent, VersionWarningComponent, WelcomeComponent, WelcomeFlowComponent, SignInComponent,
      SignInScreenComponent {
   /**
    * Reference to this instance, parallel to ActivityRetainedComponent.selfComponent.
    */
   public final ViewModelComponent selfComponent = this;
   /**
    * Parents kept here as well as passed to ActivityComponent; buildViewModelFactory reads the
    * singleton.
    */
   public final NotificationReceiverComponent singletonComponent;
   public final ActivityRetainedComponent activityRetainedComponent;
   /**
    * Created once per component; SingleCheck caches the first value each wrapped factory returns
    * and gives it back on later get() calls.
    */
   public final Provider cachedProviderA;
   public final Provider cachedProviderB;
   public final Provider cachedProviderC;
   public final Provider cachedProviderD;

   public ViewModelComponent(NotificationReceiverComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
      // ActivityComponent receives the same two parents this class stores.
      super(singletonComponent, activityRetainedComponent);
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      // These four use second argument 0 where ApplicationComponent uses 1, and are separate
      // objects from provider0 to provider3 there.
      this.cachedProviderA = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 0, 0));
      this.cachedProviderB = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 1, 0));
      this.cachedProviderC = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 2, 0));
      this.cachedProviderD = SingleCheck.provider(new ViewModelFactory2(singletonComponent, 3, 0));
   }

   // Keys are the class names of the injectable view models.
   public final Map<Class<?>, Boolean> viewModelKeys() {
      // 86 matches the number of put calls below and the capacity given to the builder on the next
      // line. Keep both numbers in step with the key count when adding or removing a key.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(86);
      // Autoboxed to Boolean.TRUE, so every entry shares that one value.
      Boolean value = true;
      // Keys must be unique: ImmutableMap.Builder.build() throws IllegalArgumentException on a
      // repeated key, so one duplicate anywhere below fails the whole map.
      builder.put("of.n", value);
      builder.put("Od.B", value);
      builder.put("Ud.r", value);
      builder.put("Xe.o", value);
      builder.put("De.n", value);
      builder.put("hf.m", value);
      builder.put("He.d", value);
      builder.put("oe.o", value);
      builder.put("Oe.e", value);
      builder.put("Bc.G", value);
      builder.put("Zd.e", value);
      builder.put("ae.f", value);
      builder.put("Rd.E", value);
      builder.put("ue.y", value);
      // One of two keys written as a full class name; the rest are short package-and-class pairs.
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel", value);
      builder.put("Ld.d", value);
      builder.put("Ld.e", value);
      builder.put("nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel", value);
      builder.put("qe.C", value);
      builder.put("jf.j", value);
      builder.put("wf.l", value);
      builder.put("rc.n", value);
      builder.put("Ac.l", value);
      builder.put("Ld.g", value);
      builder.put("Pe.h", value);
      builder.put("Ld.q", value);
      builder.put("Ld.x", value);
      builder.put("Ld.G", value);
      builder.put("kf.m", value);
      builder.put("He.f0", value);
      builder.put("Re.D", value);
      builder.put("Le.h", value);
      builder.put("qc.e0", value);
      builder.put("Ae.i", value);
      builder.put("df.z", value);
      builder.put("Ud.C", value);
      builder.put("Gc.h", value);
      builder.put("Sd.l", value);
      builder.put("le.D", value);
      builder.put("ge.q", value);
      builder.put("Xd.y", value);
      builder.put("Xd.A", value);
      builder.put("Qd.h0", value);
      builder.put("we.h", value);
      builder.put("Be.o", value);
      builder.put("Ce.O", value);
      builder.put("Ld.L", value);
      builder.put("zc.u", value);
      builder.put("zc.W", value);
      builder.put("pc.r", value);
      builder.put("zc.o0", value);
      builder.put("zc.w0", value);
      builder.put("yc.s", value);
      builder.put("yc.t", value);
      builder.put("zc.M0", value);
      builder.put("Je.x", value);
      builder.put("yc.G", value);
      builder.put("de.i", value);
      builder.put("vc.c", value);
      builder.put("Qe.i", value);
      builder.put("qc.B0", value);
      builder.put("Ne.l", value);
      builder.put("ff.r", value);
      builder.put("Ie.p", value);
      builder.put("He.N0", value);
      builder.put("ce.j", value);
      builder.put("ce.p", value);
      builder.put("ze.z", value);
      builder.put("Se.m", value);
      builder.put("je.o", value);
      builder.put("Sd.p", value);
      builder.put("pf.n", value);
      builder.put("Me.q", value);
      builder.put("hf.t", value);
      builder.put("Ld.g0", value);
      builder.put("Ld.v0", value);
      builder.put("Ld.B0", value);
      builder.put("Ld.D0", value);
      builder.put("Ld.E0", value);
      builder.put("Bc.Y", value);
      builder.put("Nd.Z", value);
      builder.put("Ec.i", value);
      builder.put("Ec.l", value);
      builder.put("Ec.B", value);
      builder.put("pf.Q", value);
      builder.put("wf.t0", value);
      // Immutable and rebuilt on each call; nothing is cached between calls.
      Map<String, Boolean> keys = builder.build();
      // LazyClassKeyMap looks a Class up by getName(), so a key matches only a class whose runtime
      // name equals it exactly.
      return LazyClassKeyMap.of(keys);
   }

   /**
    * Builds a new PinLoginPresenter on each call, pulling nine dependencies from the singleton
    * component; each cast must match what its provider returns or a ClassCastException follows.
    */
   public final PinLoginPresenter buildViewModelFactory() {
      NotificationReceiverComponent component = this.singletonComponent;
      // Argument order follows the presenter's constructor; sessionMarker and teamCallback are
      // passed as UserInfoRepository and NetworkStatusRepository.
      return new PinLoginPresenter(
         (DeviceSettingsProvider)component.deviceSettingsProvider.get(),
         (AuthModeChecker)component.authModeChecker.get(),
         (ServiceRefHolder)component.serviceRefHolder.get(),
         (AuthInteractor)component.authInteractor.get(),
         (SecurityHub)component.securityHub.get(),
         (ConnectivityMonitor)component.connectivityMonitor.get(),
         (UserInfoRepository)component.sessionMarker.get(),
         (NetworkStatusRepository)component.teamCallback.get(),
         (CrashReporter)component.crashReporter.get()
      );
   }
}
