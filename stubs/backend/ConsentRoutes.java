// Stand-in for the app's backend (see Backend): the consent form routes. An upload (api/Consents, multipart: the
// "Data" part as the app's ConsentFormMetadata, the "pdf" part the signed form) is kept with its PDF and answered
// as an array of one ConsentFormResponseModel; the list (api/Consents) gives the caller's own forms (createdBy Me),
// those colleagues made in a workspace the caller belongs to (Other), or both (All), found by patient ID (Uid);
// a form's PDF is served back at api/Consents/{id} (where the app reads it); the blank form new ones are filled in
// from (Store.consentTemplate) at api/settings/consenttemplate.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class ConsentRoutes {
    private final Store store;

    ConsentRoutes(Backend backend) {
        this.store = backend.store;
        backend.onUser("POST", "api/Consents", call -> {
            JsonObject data = null;
            byte[] pdf = null;
            MediaType type = MediaType.parse(call.header("Content-Type"));
            try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), type.parameter("boundary"))) {
                for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    if (disposition.contains("name=\"Data\"")) {
                        data = JsonParser.parseString(part.body().readUtf8()).getAsJsonObject();
                    } else if (disposition.contains("name=\"pdf\"")) {
                        pdf = part.body().readByteArray();
                    }
                }
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (data == null || pdf == null || Backend.string(data, "uid") == null || Backend.string(data, "uid").isEmpty()) {
                return Backend.error(400, "A consent form needs the patient's ID and its PDF.");
            }
            JsonArray answer = new JsonArray();
            answer.add(model(store, store.addConsent(call.account.userId, data, pdf), call.account));
            return Backend.ok(answer);
        });
        backend.onUser("GET", "api/Consents", call -> {
            String uid = call.query("Uid");
            String createdBy = call.query("createdBy");
            List<JsonElement> found = new ArrayList<>();
            for (int i = store.consents.size() - 1; i >= 0; i--) {
                Store.Consent consent = store.consents.get(i);
                boolean mine = consent.createdBy.equals(call.account.userId);
                boolean shown = mine ? !"Other".equalsIgnoreCase(createdBy) : !"Me".equalsIgnoreCase(createdBy) && inMyWorkspace(consent, call.account);
                if (shown && (uid == null || uid.isEmpty() || uid.equalsIgnoreCase(Backend.string(consent.data, "uid")))) {
                    found.add(model(store, consent, call.account));
                }
            }
            return Backend.ok(Backend.page(found, call));
        });
        backend.onUser("GET", "api/settings/consenttemplate", call -> store.consentTemplate == null
                ? Backend.error(404, "No consent template.")
                : new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                        .setBody(new Buffer().write(store.consentTemplate)));
        backend.onUser("GET", "api/Consents/{consentId}", call -> {
            for (Store.Consent consent : store.consents) {
                if (consent.id.equals(call.param("consentId"))
                        && (consent.createdBy.equals(call.account.userId) || inMyWorkspace(consent, call.account))) {
                    return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                            .setBody(new Buffer().write(consent.pdf));
                }
            }
            return Backend.error(404, "No such consent form.");
        });
    }

    /** Whether the form was made in a workspace [me] belongs to. */
    private static boolean inMyWorkspace(Store.Consent consent, Store.Account me) {
        String companyId = Backend.string(consent.data, "companyId");
        for (JsonObject membership : me.workspaces) {
            JsonObject workspace = membership.getAsJsonObject("workspace");
            if (companyId != null && companyId.equals(Backend.string(workspace, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** A form as the app's ConsentFormResponseModel reads it (also a media item's consent, MediaRoutes). */
    static JsonObject model(Store store, Store.Consent consent, Store.Account me) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", consent.id);
        JsonObject patient = new JsonObject();
        for (String name : new String[]{"uid", "firstName", "lastName", "dateOfBirth", "gender"}) {
            patient.addProperty(name, Backend.string(consent.data, name));
        }
        answer.add("patientData", patient);
        Store.Account creator = store.account(consent.createdBy);
        answer.add("creator", creator == null ? new JsonObject() : ContactRoutes.contact(store, creator, me));
        answer.addProperty("createdOn", Backend.utc(consent.createdOn));
        answer.addProperty("url", "api/Consents/" + consent.id);
        return answer;
    }
}
