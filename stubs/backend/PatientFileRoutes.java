// Stand-in for the app's backend (see Backend): the patient file routes of CeloApiService. A file's details
// (PatientFileDetailsResponseModel), its document and the library's paged search (PatientFileResponseModel), each
// for the users who may see the file (Store.canSee: its creator and the members of conversations it was shared in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class PatientFileRoutes {
    private final Store store;

    PatientFileRoutes(Backend backend) {
        this.store = backend.store;
        backend.onUser("GET", "api/PatientFiles/{fileId}/Details", call -> {
            Store.PatientFile file = visible(call);
            return file == null ? notFound() : Backend.ok(details(file));
        });
        backend.onUser("GET", "api/PatientFiles/{fileId}", call -> {
            Store.PatientFile file = visible(call);
            return file == null ? notFound() : new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(file.content));
        });
        backend.onUser("GET", "api/PatientFiles", call -> {
            String search = call.query("search");
            String createdBy = call.query("createdBy");
            String userId = call.account.userId;
            List<Store.PatientFile> found = new ArrayList<>();
            for (Store.PatientFile file : store.patientFiles.values()) {
                boolean mine = file.createdBy.equals(userId);
                if (store.canSee(file, userId) && ("Me".equals(createdBy) ? mine : !"Other".equals(createdBy) || !mine)
                        && matches(file, search)) {
                    found.add(file);
                }
            }
            found.sort(Comparator.comparing((Store.PatientFile file) -> file.createdOn).reversed());
            List<JsonElement> items = new ArrayList<>();
            for (Store.PatientFile file : found) {
                items.add(listed(file, call.account));
            }
            return Backend.ok(Backend.page(items, call));
        });
    }

    private Store.PatientFile visible(Backend.Call call) {
        Store.PatientFile file = store.patientFiles.get(call.param("fileId"));
        return file != null && store.canSee(file, call.account.userId) ? file : null;
    }

    /** The search text in the file's name or description, or in the patient's ID or names. */
    private static boolean matches(Store.PatientFile file, String search) {
        if (search == null || search.isEmpty()) {
            return true;
        }
        String needle = search.toLowerCase(Locale.ROOT);
        for (String text : new String[]{file.fileName, file.fileDescription, Backend.string(file.patientData, "uid"),
                Backend.string(file.patientData, "firstName"), Backend.string(file.patientData, "lastName")}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject details(Store.PatientFile file) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", file.id);
        answer.add("patientData", file.patientData);
        answer.addProperty("url", "api/PatientFiles/" + file.id);
        answer.addProperty("createdOn", Backend.utc(file.createdOn));
        JsonObject creator = new JsonObject();
        Store.Account account = store.account(file.createdBy);
        creator.addProperty("userId", file.createdBy);
        if (account != null) {
            creator.addProperty("title", account.title);
            creator.addProperty("firstName", account.firstName);
            creator.addProperty("lastName", account.lastName);
        }
        creator.addProperty("timestamp", Backend.utc(file.createdOn));
        answer.add("creator", creator);
        answer.add("modifiedBy", new JsonArray());
        answer.addProperty("fileName", file.fileName);
        answer.addProperty("fileDescription", file.fileDescription);
        answer.addProperty("fileSize", file.content.length);
        return answer;
    }

    private JsonObject listed(Store.PatientFile file, Store.Account me) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", file.id);
        answer.add("patientData", file.patientData);
        Store.Account account = store.account(file.createdBy);
        answer.add("creator", account == null ? new JsonObject() : ContactRoutes.contact(store, account, me));
        answer.addProperty("createdOn", Backend.utc(file.createdOn));
        answer.addProperty("fileName", file.fileName);
        answer.addProperty("fileDescription", file.fileDescription);
        answer.addProperty("url", "api/PatientFiles/" + file.id);
        return answer;
    }

    private static MockResponse notFound() {
        return Backend.error(404, "The patient file was not found.");
    }
}
