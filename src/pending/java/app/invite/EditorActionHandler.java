/*
 * Keyboard action listener for the invite email field that turns valid text into a chip when one
 * of the listed action ids arrives.
 */
package app.invite;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final InviteColleaguesFragment fragment;

	public EditorActionHandler(InviteColleaguesFragment inviteColleaguesFragment) {
		this.fragment = inviteColleaguesFragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		int i2 = InviteColleaguesFragment.MODE;
		InviteColleaguesFragment inviteColleaguesFragment = this.fragment;
		ConversationScreensKt.checkParameterNotNull(inviteColleaguesFragment, "this$0");
		boolean z = false;
		String obj = textView.getText().toString();
		// 6 is EditorInfo.IME_ACTION_DONE; the other two ids are accepted in the same way.
		if (i == 6 || i == 62 || i == 55) {
			if (EmailPatternHolder.pattern.matcher(obj).matches()) {
				inviteColleaguesFragment.addChip(obj);
				z = true;
			}
		}
		// Returns true, consuming the action, only when a chip was added. Invalid text returns
		// false, so the default handling for the action runs.
		return z;
	}
}
