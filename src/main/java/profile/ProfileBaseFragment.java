package profile;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.profile.ProfileFragment;

import videocall.BaseFragment;

/**
 * Hilt base of ProfileFragment (the signed-in user's own profile). The context wrapper, the
 * component and the view-model factory come from BaseFragment's Hilt base; this class only fills
 * the fragment's injected fields, once, from the app component. The cast requires this to be a
 * ProfileFragment.
 */
public abstract class ProfileBaseFragment extends BaseFragment {

    @Override
    public void injectOnce() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ProfileFragment_GeneratedInjector injector = (ProfileFragment_GeneratedInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.utils = (Marker) appComponent.markerProvider.get();
            fragment.navigator = (Navigator2) appComponent.navigatorProvider.get();
        }
    }
}
