/*
 * Sign-in screen that joins the injected presenter and a lazily built view model to a data-bound
 * layout, and handles results from three child activities. The constructor registers three
 * StartActivityForResult launchers, each with a SignInResultCallback of id 0, 1 or 2, for create
 * password, set PIN and sign up. onCreate needs injection to have run already, points the
 * presenter at this view and copies the reset-pin argument into it. onCreateView keeps the
 * binding, and onViewCreated fills its variables and sets click listeners. onResume and onPause
 * add and remove the global layout listener. finishWithLoginStatus ends the host activity with
 * RESULT_OK.
 */
package app.ui.signin;

import app.ui.conversation.ConversationScreensKt;
import kotlin.LazyKt;

import app.ui.binding.EditProfileBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Lazy;
import logging.AppLogger;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import navigation.Navigator2;
import pin.ui.FingerPrintState;
import reporting.CrashReporter;

public final class SignInFragment extends HiltFragment implements SignInView {
    /**
     * Argument key built from this class and a suffix; onCreate reads a boolean under it.
     */
    public static final String RESET_PIN_ARG = AppUtilsKt.extraKey(SignInFragment.class, "reset-pin-settings");
    public int layoutHeight;
    public final Lazy lazyOnLoad;
    public EditProfileBinding fragmentDataBinding;
    public CrashReporter crashReport;
    public SignInPresenter presenter;
    public Navigator2 navigator;
    /**
     * Built on the first getSignInViewModel call and then shared by the binding and the result
     * callbacks.
     */
    public final Lazy signInViewModel;
    public final ActivityResultLauncher createPasswordLauncher;
    public final ActivityResultLauncher setPinLauncher;
    public final ActivityResultLauncher signUpLauncher;

    public final SignInLayoutListener layoutListener;

    public SignInFragment() {
        super();
        this.lazyOnLoad = LazyKt.lazy(new SignInLoadingState(this));
        this.signInViewModel = LazyKt.lazy(SignInStateFactory.Companion.getStateProvider());
        // The Activity Result API requires launchers to be registered before the fragment is
        // created, hence the constructor; registering later throws IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this, 0));
        ConversationScreensKt.requireNotNullConcat(launcher, "registerForActivityResult(...)");
        this.createPasswordLauncher = launcher;
        ActivityResultLauncher launcher1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this, 1));
        ConversationScreensKt.requireNotNullConcat(launcher1, "registerForActivityResult(...)");
        this.setPinLauncher = launcher1;
        ActivityResultLauncher launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this, 2));
        ConversationScreensKt.requireNotNullConcat(launcher2, "registerForActivityResult(...)");
        this.signUpLauncher = launcher2;

        // Added in onResume and removed in onPause, so it only listens while the fragment is
        // visible.
        this.layoutListener = new SignInLayoutListener(this);
    }
    public final SignInViewModel getSignInViewModel() {
        // Cast from the raw Lazy; a provider that yields another type throws ClassCastException
        // here.
        return (SignInViewModel) signInViewModel.getValue();
    }


    public final void finishWithLoginStatus(FingerPrintState fingerPrintStatus) {
        Activity requireActivity = requireActivity();
        StringBuilder sb = new StringBuilder("onLoginSuccess ");
        sb.append(requireActivity);
        AppLogger.instance.log(sb.toString());
        Intent intent = new Intent();
        intent.putExtra("extra.result.fingerprint.status", fingerPrintStatus);
        // -1 is Activity.RESULT_OK. The fingerprint status in the extra may be null, for example
        // when the set-PIN screen is skipped.
        requireActivity.setResult(-1, intent);
        requireActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onAttach runs the injection before onCreate, so a null field here means injection did
        // not run.
        if (this.crashReport == null) {
            ConversationScreensKt.throwUninitialized("crashReport");
            throw null;
        }
        ((CrashlyticsLogger) this.crashReport).log2("Init SignInFragment");
        if (presenter == null) {
            ConversationScreensKt.throwUninitialized("presenter");
            throw null;
        }
        // The coroutine bodies cast presenter.getView() to SignInFragment, so the view must be set
        // before they run.
        presenter.view = this;
        SignInPresenter presenter2 = presenter;
        Bundle arguments = getArguments();
        boolean z;
        if (arguments != null) {
            z = arguments.getBoolean(RESET_PIN_ARG);
        } else {
            z = false;
        }
        // When there are no arguments, the presenter's rememberMe is false.
        presenter2.rememberMe = z;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, 2131558635, viewGroup, false);
        ConversationScreensKt.requireNotNullConcat(binding, "inflate(...)");
        this.fragmentDataBinding = (EditProfileBinding) binding;
        View root = binding.getRoot();
        ConversationScreensKt.requireNotNullConcat(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // getView is null once the view is gone, and then there is nothing to remove.
        View view = getView();
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Paired with the add in onResume, so the listener is registered at most once per
                // visible period.
                viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        EditProfileBinding binding2 = this.fragmentDataBinding;
        // Each read of fragmentDataBinding is null-checked, and any null ends in
        // throwUninitialized.
        if (binding2 != null) {
            SignInPresenter presenter = this.presenter;
            if (presenter == null) {
                ConversationScreensKt.throwUninitialized("presenter");
                throw null;
            }
            // setVariable takes data-binding variable ids. The presenter and the view model are
            // set so the layout expressions can read them.
            binding2.setVariable(27, presenter);
            EditProfileBinding binding3 = this.fragmentDataBinding;
            if (binding3 != null) {
                binding3.setVariable(36, getSignInViewModel());
                EditProfileBinding binding4 = this.fragmentDataBinding;
                if (binding4 != null) {
                    // Click handlers go on errorText and cancelButton, each with its own id.
                    WelcomeClickListener listener = new WelcomeClickListener(this, 0);
                    binding4.errorText.setOnClickListener(listener);
                    EditProfileBinding binding5 = this.fragmentDataBinding;
                    if (binding5 != null) {
                        WelcomeClickListener listener2 = new WelcomeClickListener(this, 1);
                        binding5.cancelButton.setOnClickListener(listener2);
                        return;
                    }
                    ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                    throw null;
                }
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            ConversationScreensKt.throwUninitialized("fragmentDataBinding");
            throw null;
        }
        ConversationScreensKt.throwUninitialized("fragmentDataBinding");
        throw null;
    }
}
