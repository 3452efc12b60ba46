package app.ui.adapters;

import nz.co.dravonia.app.infrastructure.models.IDName;

/**
 * Items match by id alone; contents match only when the whole IDName is equal.
 */
public final class IdNameDiffCallback extends androidx.recyclerview.widget.B_2 {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        IDName iDName = (IDName) obj;
        IDName iDName2 = (IDName) obj2;
        H5.j_2.l(iDName, "oldItem");
        H5.j_2.l(iDName2, "newItem");
        return H5.j_2.g(iDName, iDName2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        IDName iDName = (IDName) obj;
        IDName iDName2 = (IDName) obj2;
        H5.j_2.l(iDName, "oldItem");
        H5.j_2.l(iDName2, "newItem");
        return H5.j_2.g(iDName.getId(), iDName2.getId());
    }
}
