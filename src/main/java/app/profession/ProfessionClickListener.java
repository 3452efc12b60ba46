/*
 * Handles clicks on the profession screen by branching on the action code fixed at construction.
 * Both branches first ask the view model's network interactor whether the device is connected and,
 * if it is not, show a no-internet snackbar. The verify branch wraps the profession id in a
 * VerifyProfessionAction inside a OneShotValue and posts it to the view model's verifyEvents. The
 * other branch either asks the user to discard unsaved edits or launches a coroutine in the view
 * model's scope.
 */
package app.profession;

import app.chat.externalchat.OneShotValue;

import app.auth.session.ConnectionChecker;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.ComposeUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment;
import settings.NoOpAction;

/**
 * One listener for two buttons. Action 0 (Verify) posts a verify request, and any other value
 * (Remove) runs ProfessionVerifyCoroutine, which deletes the profession.
 */
public final class ProfessionClickListener implements View.OnClickListener {
    public final int action;
    public final ProfessionFragment fragment;

    public ProfessionClickListener(ProfessionFragment professionFragment, int action) {
        this.action = action;
        this.fragment = professionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProfessionFragment this$0 = this.fragment;
                int i = ProfessionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The interactor is cast to ConnectionChecker, so any other
                // NetworkStatusInteractor implementation throws ClassCastException here.
                if (((ConnectionChecker) this$0.getViewModel().networkStatusInteractor).isConnected()) {
                    ProfessionViewModel viewModel = this$0.getViewModel();
                    MutableLiveData verifyEvents = viewModel.verifyEvents;
                    Profession profession = viewModel.profession;
                    // profession is late-initialized in the view model; a click before it is set
                    // throws UninitializedPropertyAccessException instead of posting a null id.
                    if (profession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profession");
                        throw null;
                    }
                    String id = profession.getId();
                    VerifyProfessionAction verifyAction = new VerifyProfessionAction(id);
                    // LiveData.setValue must run on the main thread, which holds here because
                    // onClick is called on it.
                    verifyEvents.setValue(new OneShotValue(verifyAction));
                    return;
                } else {
                    String string2 = this$0.getString(R.string.label_nointernet);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "getString(...)");
                    AppUtils.showSnackbar(0, this$0, string2);
                    return;
                }
            default:
                ProfessionFragment this$02 = this.fragment;
                int i2 = ProfessionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Same cast and connectivity check as the verify branch, so an offline click never
                // reaches the dialog or the coroutine.
                if (((ConnectionChecker) this$02.getViewModel().networkStatusInteractor).isConnected()) {
                    // While saving, the user is asked to discard changes first. OK runs
                    // ProfessionClickHandler with action 0, and Cancel only closes the dialog.
                    if (this$02.isSaving()) {
                        Context requireContext = this$02.requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext(...)");
                        String string3 = this$02.getString(R.string.alert_title_discard_changes);
                        String string4 = this$02.getString(R.string.alert_desc_discard_changes);
                        Intrinsics.checkExpressionValueIsNotNull(string4, "getString(...)");
                        String string5 = this$02.getString(R.string.label_ok);
                        Intrinsics.checkExpressionValueIsNotNull(string5, "getString(...)");
                        ActionItem actionItem = new ActionItem(string5, new ProfessionClickHandler(this$02, 0));
                        String string6 = this$02.getString(R.string.label_cancel);
                        Intrinsics.checkExpressionValueIsNotNull(string6, "getString(...)");
                        AppUtils.showAlertDialog(requireContext, string3, string4, actionItem, new ActionItem(string6, NoOpAction.DISMISS), null, null, false, 224);
                        // Returning here means this click only shows the dialog; the coroutine
                        // below is not launched until some later click that happens while not
                        // saving.
                        return;
                    }
                    ProfessionViewModel viewModel = this$02.getViewModel();
                    // Launched in the scope returned for the view model, not the fragment, with
                    // default start, so it is scheduled immediately.
                    BuildersKt.launch(ComposeUtils.viewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfessionVerifyCoroutine(viewModel, null));
                    return;
                }
                String string7 = this$02.getString(R.string.label_nointernet);
                Intrinsics.checkExpressionValueIsNotNull(string7, "getString(...)");
                // When offline, this snackbar is the only effect of the click.
                AppUtils.showSnackbar(0, this$02, string7);
                return;
        }
    }
}
