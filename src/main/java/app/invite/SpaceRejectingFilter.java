/*
 * InputFilter for the invite email field that treats a typed space as a separator. On a space it
 * either turns the field's current text into a chip or shows an invalid-address error, and the
 * incoming text is dropped. Text without a space passes through unchanged.
 */
package app.invite;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import nz.co.dravonia.app.databinding.FragmentInviteColleaguesBinding;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder;

public final class SpaceRejectingFilter implements InputFilter {
	public final InviteColleaguesFragment fragment;

	public SpaceRejectingFilter(InviteColleaguesFragment inviteColleaguesFragment) {
		this.fragment = inviteColleaguesFragment;
	}

	@Override
	public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
		// Only source positions i up to i2 are scanned; the dest arguments are not used.
		ConversationScreensKt.checkParameterNotNull(charSequence, "source");
		InviteColleaguesFragment inviteColleaguesFragment = this.fragment;
		// The scan ends at the first space found; characters after it in the same chunk are never
		// examined.
		while (i < i2) {
			if (charSequence.charAt(i) != ' ') {
				i++;
			} else {
				FragmentInviteColleaguesBinding mainActivityBinding = inviteColleaguesFragment.binding;
				if (mainActivityBinding != null) {
					String obj = mainActivityBinding.firstEmailInputLayout.getText().toString();
					if (EmailPatternHolder.pattern.matcher(obj).matches()) {
						inviteColleaguesFragment.addChip(obj);
					} else {
						FragmentInviteColleaguesBinding mainActivityBinding2 = inviteColleaguesFragment.binding;
						if (mainActivityBinding2 != null) {
							// 8 is View.GONE and the 0 below is View.VISIBLE, so the hint is
							// hidden and the error shown in its place.
							mainActivityBinding2.hint.setVisibility(8);
							FragmentInviteColleaguesBinding mainActivityBinding3 = inviteColleaguesFragment.binding;
							if (mainActivityBinding3 != null) {
								mainActivityBinding3.error.setVisibility(0);
								FragmentInviteColleaguesBinding mainActivityBinding4 = inviteColleaguesFragment.binding;
								if (mainActivityBinding4 != null) {
									mainActivityBinding4.error.setText(inviteColleaguesFragment.getString(R.string.invite_email_adddress_invalidation_message));
								} else {
									ConversationScreensKt.throwUninitialized("binding");
									throw null;
								}
							} else {
								ConversationScreensKt.throwUninitialized("binding");
								throw null;
							}
						} else {
							ConversationScreensKt.throwUninitialized("binding");
							throw null;
						}
					}
					// Returning "" drops the whole incoming chunk, not only the space, in both the
					// chip case and the error case.
					return "";
				}
				// A space typed while binding is null throws through throwUninitialized.
				ConversationScreensKt.throwUninitialized("binding");
				throw null;
			}
		}
		// Returning null tells the framework to accept the source unchanged.
		return null;
	}
}
