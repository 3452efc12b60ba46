/*
 * Lists a set of patients so the user can pick one, then returns the pick to the caller. onCreate
 * binds the layout, makes this activity the presenter's listener, shows the presenter's adapter
 * and fills it from the "extra.patientData" list. The confirm button reads the presenter's current
 * patientData.
 */
package nz.co.dravonia.app.ui.patient.lookup;

import cylato.CylaToHolder;
import cylato.CylaToListener;

import app.ui.binding.RecyclerButtonBinding;

import app.ui.adapters.PatientSelection;
import app.ui.adapters.PatientListAdapter2;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.spacing.BottomSpacingDecoration;

import java.util.ArrayList;
import java.util.Objects;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.PatientData;

import android.content.Intent;

import kotlin.collections.CollectionsKt;

import app.conversation4.ActivityInjector;

public final class CylaToResultActivity extends ActivityInjector implements CylaToListener {

    public RecyclerButtonBinding binding;

    public CylaToHolder presenter;

    public static final int defaultValue = 0;

    public CylaToResultActivity() {
        super(22);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_patient_lookup_result;
        binding = DataBindingUtil.setContentView(this, layoutId);
        // presenter must already be assigned when onCreate runs, or this line throws.
        presenter.listener = this;

        int spacingResource = R.dimen.patient_dropdown_list_view_padding_bottom;
        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        int spacing = (int) getBinding().getRoot().getContext().getResources().getDimension(spacingResource);
        getBinding().recyclerView.addItemDecoration(new BottomSpacingDecoration(spacing));
        PatientListAdapter2 adapter = presenter.adapter;
        getBinding().recyclerView.setAdapter(adapter);

        // Confirming returns the picked patient (RESULT_OK, -1) under "extra.selectedPatientData";
        // with no patient picked the screen closes with result 0 and no intent.
        getBinding().button.setOnClickListener(view -> {
            int resultCode = 0;
            Intent result = null;
            PatientData picked = presenter.patientData;
            if (picked != null) {
                resultCode = -1;
                result = new Intent();
                result.putExtra("extra.selectedPatientData", picked);
            }
            setResult(resultCode, result);
            finish();
        });

        Iterable<PatientData> intent =
                getIntent().getParcelableArrayListExtra("extra.patientData");
        // The patient list extra is required; without it this throws NullPointerException after
        // the views are already set up.
        Objects.requireNonNull(intent);
        ArrayList destination =
                new ArrayList(CollectionsKt.collectionSizeOrDefault(intent, 10));
        for (PatientData patientData : intent) {
            PatientSelection item = new PatientSelection(patientData);
            destination.add(item);
        }

        // The items are replaced in place and the whole list is redrawn; each patient starts
        // wrapped in a new PatientSelection.
        adapter.items.clear();
        adapter.items.addAll(destination);
        adapter.notifyDataSetChanged();
    }

    public final RecyclerButtonBinding getBinding() {
        return this.binding;
    }
}
