/*
 * Applies each value of the is-enabled flow to the create button of CreateWorkspaceFragment.
 * invoke unboxes the Boolean, binds it to a fresh instance through create, and runs invokeSuspend.
 * invokeSuspend logs the value and sets both the button's enabled flag and its visibility from it,
 * so a disabled button is also hidden.
 */
package workspace;

import android.view.View;

import app.coroutine.CoroutineState;
import app.consent.compose.ComposeHelpers;
import app.coroutines.internal.SuspendBlock;
import app.logging.AppLogger;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JoinButtonEnabledCollector extends SuspendBlock implements Function2 {
    public boolean enabled;
	public final CreateWorkspaceFragment fragment;

	public JoinButtonEnabledCollector(CreateWorkspaceFragment createWorkspaceFragment, ContinuationHandle continuation) {
		super(2, continuation);
        this.fragment = createWorkspaceFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        JoinButtonEnabledCollector joinButtonEnabledCollector = new JoinButtonEnabledCollector(this.fragment, continuation);
        // Unboxing the argument requires the flow to emit non-null values.
        joinButtonEnabledCollector.enabled = (Boolean) obj;
        return joinButtonEnabledCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
		// Unboxing here makes a null value fail before any copy is created.
		bool.booleanValue();
        JoinButtonEnabledCollector joinButtonEnabledCollector = (JoinButtonEnabledCollector) create(bool, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        joinButtonEnabledCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        boolean isEnabled = this.enabled;
        // Each value is logged before the button is changed.
        AppLogger.logger.log(ComposeHelpers.concatBooleanString("isEnabledFlow ", isEnabled));
        this.fragment.getBinding().createButton.setEnabled(isEnabled);
        View createButton = this.fragment.getBinding().createButton;
        ConversationScreensKt.requireNotNullConcat(createButton, "createButton");
        // 8 is View.GONE and 0 is View.VISIBLE. False both disables the button and removes it from
        // the layout, while true enables and shows it.
        createButton.setVisibility(!isEnabled ? 8 : 0);
        return Unit.INSTANCE;
    }
}
