package app.ui.export;

import androidx.recyclerview.widget.DiffUtil;

import nz.co.dravonia.app.infrastructure.models.MediaExportOption;

import runtime.Checks;

/**
 * Options match by id and are redrawn only when equals() differs. A changed exported flag on the
 * same id therefore rebinds the row instead of moving it.
 */
public final class MediaExportOptionDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldValue, Object newValue) {
        MediaExportOption oldItem = (MediaExportOption) oldValue;
        MediaExportOption newItem = (MediaExportOption) newValue;
        Checks.checkParameterNotNull(oldItem, "oldItem");
        Checks.checkParameterNotNull(newItem, "newItem");
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        Checks.checkParameterNotNull((MediaExportOption) oldValue, "oldItem");
        Checks.checkParameterNotNull((MediaExportOption) newValue, "newItem");
        return Checks.areEqual(((MediaExportOption) oldValue).getId(), ((MediaExportOption) newValue).getId());
    }
}
