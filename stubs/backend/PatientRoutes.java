// Stand-in for the app's backend (see Backend): the patient registry lookup (api/Patients?PatientId=), answering
// the registry's records (Store.registry, PatientData) whose patient ID is the one asked for, for accounts whose
// organisation has the lookup on (features.cylaTo); the check of a patient's details (api/user/ValidatePatientData),
// which refuses an empty patient ID.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PatientRoutes {
    PatientRoutes(Backend backend) {
        Store store = backend.store;
        backend.onUser("GET", "api/Patients", call -> {
            JsonObject features = call.account.features;
            if (features == null || !features.has("cylaTo") || !features.get("cylaTo").getAsBoolean()) {
                return Backend.error(403, "Patient lookup is not enabled.");
            }
            String patientId = call.query("PatientId");
            JsonArray found = new JsonArray();
            for (JsonObject record : store.registry) {
                if (patientId != null && patientId.trim().equalsIgnoreCase(Backend.string(record, "uid"))) {
                    found.add(record);
                }
            }
            return Backend.ok(found);
        });
        backend.onUser("POST", "api/user/ValidatePatientData", call -> {
            String uid = Backend.string(call.json().getAsJsonObject(), "uid");
            return uid == null || uid.trim().isEmpty() ? Backend.error(400, "The patient ID is required.") : Backend.ok();
        });
    }
}
