/*
 * Coroutine lambda taking a CharSequence that, each time it runs, shows the invite screen's hint
 * and hides its error message. This undoes the error display that SpaceRejectingFilter sets for an
 * invalid address.
 */
package app.invite;

import app.coroutine.CoroutineState;

import app.ui.binding.MainActivityBinding;

import app.ui.conversation.ConversationScreensKt;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowHintAction extends ub.i_2 implements Function2 {
	public final InviteColleaguesFragment fragment;

	public ShowHintAction(InviteColleaguesFragment inviteColleaguesFragment, sb.e_2 continuation) {
		super(2, continuation);
		this.fragment = inviteColleaguesFragment;
	}

	@Override
	public final sb.e_2 g(Object obj, sb.e_2 continuation) {
		// Builds a fresh instance bound to the same fragment for each new continuation, so every
		// invocation has its own state.
		return new ShowHintAction(this.fragment, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The received text is not kept; only the continuation is used to build the new instance,
		// whose body then runs at once with Unit.
		ShowHintAction invokeSuspend = (ShowHintAction) g((CharSequence) obj, (sb.e_2) obj2);
		Unit unit = Unit.INSTANCE;
		invokeSuspend.j(unit);
		return unit;
	}

	@Override
	public final Object j(Object obj) {
		CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
		app.util4.R2_2.n(obj);
		MainActivityBinding mainActivityBinding = this.fragment.binding;
		if (mainActivityBinding != null) {
			TextView textView = (TextView) mainActivityBinding.hint;
			// 0 is View.VISIBLE and the 8 below is View.GONE, the reverse of the filter's error
			// display.
			textView.setVisibility(0);
			TextView textView2 = (TextView) mainActivityBinding.error;
			textView2.setVisibility(8);
			return Unit.INSTANCE;
		}
		// Reached when the fragment's binding is null; it throws instead of skipping the update.
		ConversationScreensKt.throwUninitialized("binding");
		throw null;
	}
}
