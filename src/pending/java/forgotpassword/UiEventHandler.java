/*
 * Coroutine body that reacts to one-off forgot-password events from the fragment. A success event
 * opens an alert dialog built from three string resources, an error event shows a snackbar with
 * the error's message, and any other event is ignored. g copies the fragment reference and stores
 * the incoming event in L$0, and invoke runs the body right away on that copy, so each event is
 * handled on its own instance.
 */
package forgotpassword;

import android.content.Context;
import android.content.res.Resources;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import app.consent.state.ErrorEvent;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewEventSuccess;

public final class UiEventHandler extends ub.i_2 implements Function2 {
    public Object L$0;
    public final ForgotPasswordFragment this$0;

    public UiEventHandler(ForgotPasswordFragment forgotPasswordFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.this$0 = forgotPasswordFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 completion) {
        UiEventHandler uiEventHandler = new UiEventHandler(this.this$0, completion);
        // Storing the event on the new instance is how j receives it; j reads L$0, not its own
        // argument.
        uiEventHandler.L$0 = obj;
        return uiEventHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object forgotPasswordEvent, Object continuation) {
        ((UiEventHandler) g((ForgotPasswordEvent) forgotPasswordEvent, (sb.e_2) continuation)).j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object $result) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n($result);
        ForgotPasswordEvent event = (ForgotPasswordEvent) this.L$0;
        // For success, the dialog gets a title, a message and one action labelled by the third
        // string. Two ConnectionActionListener instances, created with 0 and 1, are passed, and
        // the first is the action's handler.
        if (event instanceof ViewEventSuccess) {
            Context context = this.this$0.requireContext();
            H5.j_2.k(context, "requireContext(...)");
            String string = this.this$0.getString(2132017707);
            String string2 = this.this$0.getString(2132017852);
            H5.j_2.k(string2, "getString(...)");
            String string3 = this.this$0.getString(2132018317);
            H5.j_2.k(string3, "getString(...)");
            // 176: mask of the arguments left at their defaults
            AppUtils.showAlertDialog(context, string, string2, new ActionItem(string3, new ConnectionActionListener(this.this$0, 0)), null, null, new ConnectionActionListener(this.this$0, 1), false, 176);
        } else if (event instanceof ErrorEvent) {
            Resources resources = this.this$0.getResources();
            H5.j_2.k(resources, "getResources(...)");
            // getMessage takes the fragment's resources, so the event's text is resolved only when
            // it is shown.
            AppUtils.showSnackbar(0, this.this$0, ((ErrorEvent) event).getMessage(resources));
        }
        return Unit.INSTANCE;
    }
}
