package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.s_2;

public class ThemedDialogFragment extends s_2 {

	/**
	 * For AudioState dialogs, style 3 also adds window flags, then runs the same v(1) call as
	 * styles 1 and 2.
	 */
	@Override
	public final void c0(Dialog dialog, int style) {
		if (dialog instanceof AudioState) {
			switch (style) {
			case 3:
				dialog.getWindow().addFlags(24);
				// falls through
			case 1:
			case 2:
				((AudioState)dialog).getDelegate().v(1);
				break;
			default:
				break;
			}
		} else {
			super.c0(dialog, style);
		}
	}

	@Override
	public Dialog a0(Bundle savedState) {
		return new AudioState(this.getContext(), this.g);
	}
}
