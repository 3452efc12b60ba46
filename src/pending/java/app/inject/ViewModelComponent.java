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

import app.auth2.CombineMediaStateFunction;

import app.login.PinLoginPresenter;

import app.repository2.SessionMarker;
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

   // Keys are the class names of the injectable view models.
   public final Map<Class<?>, Boolean> viewModelKeys() {
      // 86 matches the number of put calls below and the capacity given to the builder on the next
      // line. Keep both numbers in step with the key count when adding or removing a key.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(86);
      // Every key maps to the same Boolean true, so only which keys are present differs between
      // entries.
      Boolean value = true;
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
         (CombineMediaStateFunction)component.authInteractor.get(),
         (SecurityHub)component.securityHub.get(),
         (ConnectivityMonitor)component.connectivityMonitor.get(),
         (SessionMarker)component.sessionMarker.get(),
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
