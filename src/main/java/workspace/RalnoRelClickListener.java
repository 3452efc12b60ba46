/*
 * Handles clicks on three buttons of RalnoRelDetailsFragment, with the branch chosen by the type
 * given at construction. Types 0 and 1 open the workspace department picker through the fragment's
 * navigator, passing the verified email, and differ only in the preselected id and in which result
 * launcher gets the answer. Any other type hides the keyboard and sends NextSelected to the view
 * model. The fragment's navigator must be set before a type 0 or 1 click, otherwise
 * throwUninitialized is called.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.view.View;

import app.welcome.workspace.NextSelected;
import app.welcome.workspace.ViewState;
import navigation.IntentNavigator;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment;

public final class RalnoRelClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick: 0, 1, or any other value.
	 */
	public final int type;
    public final RalnoRelDetailsFragment fragment;

	public RalnoRelClickListener(RalnoRelDetailsFragment ralnoRelDetailsFragment, int i) {
		this.type = i;
        this.fragment = ralnoRelDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
		String str = null;
		switch (this.type) {
			case 0:
				int i = RalnoRelDetailsFragment.DEFAULT_FLAG;
				// Type 0 passes a null preselected id and sends the picker result to launcherB.
				ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
				Navigator2 navigator2 = this.fragment.navigator;
				if (navigator2 != null) {
					Context requireContext = this.fragment.requireContext();
					ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
					((IntentNavigator) navigator2).openWorkspaceDepartmentPicker(requireContext, this.fragment.getNavArgs().emailVerification.getEmail(), null, this.fragment.launcherB);
					return;
				}
				// A null navigator is reported through throwUninitialized, and the throw null
				// after it stops control from falling into the next case if the helper returns.
				ConversationScreensKt.throwUninitialized("navigator");
				throw null;
			case 1:
				int i2 = RalnoRelDetailsFragment.DEFAULT_FLAG;
				ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
				Navigator2 navigator22 = this.fragment.navigator;
				if (navigator22 != null) {
					Context requireContext2 = this.fragment.requireContext();
					ConversationScreensKt.requireNotNullConcat(requireContext2, "requireContext(...)");
					String email = this.fragment.getNavArgs().emailVerification.getEmail();
					// The selected workspace's id is passed as the preselection only when both the
					// view state and its selectedWorkspace are present; otherwise str stays null,
					// as in type 0, and the result goes to launcherA.
					ViewState viewState = (ViewState) this.fragment.getViewModel().viewState.getValue();
					if (viewState != null) {
						IDName idName = viewState.selectedWorkspace;
						if (idName != null) {
							str = idName.getId();
						}
					}
					((IntentNavigator) navigator22).openWorkspaceDepartmentPicker(requireContext2, email, str, this.fragment.launcherA);
					return;
				}
				ConversationScreensKt.throwUninitialized("navigator");
				throw null;
			// Every type other than 0 and 1 lands here. This branch does not need the navigator.
			default:
				int i3 = RalnoRelDetailsFragment.DEFAULT_FLAG;
				ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
				this.fragment.hideKeyboard();
				this.fragment.getViewModel().handleEvent(new NextSelected(this.fragment.getNavArgs().emailVerification, false));
				return;
		}
    }
}
