package listeners;

import android.widget.CompoundButton;

import app.ui.binding.DialogExportOptionsBinding;

/**
 * Follows the agreement check box of the export confirmation dialog: the done button is enabled
 * only while the agreement is ticked.
 */
public final class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final DialogExportOptionsBinding binding;

    public AgreementCheckedListener(int variant, DialogExportOptionsBinding binding) {
        this.variant = variant;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.g.setEnabled(isChecked);
    }
}
