package app.ui.adapters;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

/**
 * Diffs two consent form lists: items match by id, contents match by full equality, and the
 * payload carries both versions.
 */
public final class ConsentFormDiffCallback extends androidx.recyclerview.widget.F_2 {
    public List newItems;
    public List oldItems;

    @Override
    public final boolean a(int i, int i2) {
        return H5.j_2.g(this.oldItems.get(i), this.newItems.get(i2));
    }

    @Override
    public final boolean b(int i, int i2) {
        return H5.j_2.g(((ConsentForm) this.oldItems.get(i)).getId(), ((ConsentForm) this.newItems.get(i2)).getId());
    }

    @Override
    public final Object d(int i, int i2) {
        ConsentForm consentForm = (ConsentForm) this.oldItems.get(i);
        ConsentForm consentForm2 = (ConsentForm) this.newItems.get(i2);
        return new ConsentChange(consentForm, consentForm2);
    }

    @Override
    public final int e() {
        return this.newItems.size();
    }

    @Override
    public final int f() {
        return this.oldItems.size();
    }
}
