package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

	/**
	 * For AppCompatDialog dialogs, style 3 also adds window flags, then requests the no-title
	 * window feature (1) as styles 1 and 2 do.
	 */
	@Override
	public final void setupDialog(Dialog dialog, int style) {
		if (dialog instanceof AppCompatDialog) {
			switch (style) {
			case 3:
				dialog.getWindow().addFlags(24);
				// falls through
			case 1:
			case 2:
				((AppCompatDialog)dialog).supportRequestWindowFeature(1);
				break;
			default:
				break;
			}
		} else {
			super.setupDialog(dialog, style);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedState) {
		return new AppCompatDialog(this.getContext(), this.getTheme());
	}
}
