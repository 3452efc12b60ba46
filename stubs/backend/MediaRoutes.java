// Stand-in for the app's backend (see Backend): the secure media library routes. An upload
// (api/v2/media, multipart: the "data" part as the app's MediaData, the "media" part the file) is kept
// with its file; the library lists the signed-in user's media a page at a time, newest first, found by
// Search (caption, file name, patient) and PatientId; one item's file and details are served back, and
// it is deleted. Its patient, consent form and description are saved (PUT, UpdateMediaDetailsRequest);
// it is exported to one of the clinical record integrations (Store.integrations, listed at
// api/integrations by type) and its details list the exports, each with the record's document.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class MediaRoutes {
    private final Store store;

    MediaRoutes(Backend backend) {
        this.store = backend.store;
        backend.onUser("POST", "api/v2/media", call -> {
            JsonObject data = null;
            byte[] file = null;
            String contentType = null;
            MediaType type = MediaType.parse(call.header("Content-Type"));
            try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), type.parameter("boundary"))) {
                for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                    String disposition = part.headers().get("Content-Disposition");
                    if (disposition != null && disposition.contains("name=\"data\"")) {
                        data = JsonParser.parseString(part.body().readUtf8()).getAsJsonObject();
                    } else if (disposition != null && disposition.contains("name=\"media\"")) {
                        file = part.body().readByteArray();
                        contentType = part.headers().get("Content-Type");
                    }
                }
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            if (data == null || file == null) {
                return Backend.error(400, "An upload needs its data and its file.");
            }
            return Backend.ok(model(store.addMedia(call.account.userId, data, file, contentType), call));
        });
        backend.onUser("GET", "api/v2/media", call -> {
            String search = call.query("Search");
            String patientId = call.query("PatientId");
            String createdBy = call.query("CreatedBy");
            List<JsonObject> found = new ArrayList<>();
            for (int i = store.media.size() - 1; i >= 0; i--) {
                Store.Media item = store.media.get(i);
                if (!item.createdBy.equals(call.account.userId) || "Other".equalsIgnoreCase(createdBy)) {
                    continue;
                }
                JsonObject patient = item.data.has("patientData") && item.data.get("patientData").isJsonObject()
                        ? item.data.getAsJsonObject("patientData") : null;
                if (patientId != null && !patientId.isEmpty() && (patient == null || !patientId.equals(Backend.string(patient, "uid")))) {
                    continue;
                }
                if (search != null && !search.isEmpty() && !matches(item, patient, search)) {
                    continue;
                }
                found.add(model(item, call));
            }
            return Backend.ok(Backend.page(found, call));
        });
        // The file itself (what the grid's thumbnails and the preview load).
        backend.onUser("GET", "api/v2/media/{mediaId}", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            if (item == null || !item.createdBy.equals(call.account.userId)) {
                return Backend.error(404, "No such media.");
            }
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", item.contentType == null ? "application/octet-stream" : item.contentType)
                    .setBody(new Buffer().write(item.file));
        });
        backend.onUser("GET", "api/v2/media/{mediaId}/Details", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            if (item == null || !item.createdBy.equals(call.account.userId)) {
                return Backend.error(404, "No such media.");
            }
            return Backend.ok(details(item, call));
        });
        backend.onUser("PUT", "api/v2/media/{mediaId}", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            if (item == null || !item.createdBy.equals(call.account.userId)) {
                return Backend.error(404, "No such media.");
            }
            JsonObject update = call.json().getAsJsonObject();
            for (String name : new String[]{"patientData", "consentId", "description"}) {
                if (update.has(name)) {
                    item.data.add(name, update.get(name));
                }
            }
            return Backend.ok(details(item, call));
        });
        backend.onUser("GET", "api/integrations", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject integration : store.integrations) {
                if (call.query("type") == null || call.query("type").equals(Backend.string(integration, "type"))) {
                    found.add(integration);
                }
            }
            return Backend.ok(found);
        });
        backend.onUser("POST", "api/v2/media/{mediaId}/Export", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            if (item == null || !item.createdBy.equals(call.account.userId)) {
                return Backend.error(404, "No such media.");
            }
            JsonObject request = call.json().getAsJsonObject();
            for (JsonObject integration : store.integrations) {
                if (Backend.string(integration, "id").equals(Backend.string(request, "integrationId"))) {
                    byte[] document = ("%PDF-1.4\n% " + Backend.string(integration, "name") + ": " + item.id + "\n%%EOF\n")
                            .getBytes(StandardCharsets.UTF_8);
                    item.exports.add(new Store.Export(call.account.userId, request, integration, document));
                    return Backend.ok(details(item, call));
                }
            }
            return Backend.error(400, "No such integration.");
        });
        // An export's record document (the uri its details give).
        backend.onUser("GET", "api/v2/media/{mediaId}/Exports/{exportId}", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            for (Store.Export export : item == null ? List.<Store.Export>of() : item.exports) {
                if (export.id.equals(call.param("exportId")) && item.createdBy.equals(call.account.userId)) {
                    return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                            .setBody(new Buffer().write(export.document));
                }
            }
            return Backend.error(404, "No such export.");
        });
        backend.onUser("DELETE", "api/v2/media/{mediaId}", call -> {
            Store.Media item = store.media(call.param("mediaId"));
            if (item == null || !item.createdBy.equals(call.account.userId)) {
                return Backend.error(404, "No such media.");
            }
            store.media.remove(item);
            return Backend.ok();
        });
    }

    private static boolean matches(Store.Media item, JsonObject patient, String search) {
        String needle = search.toLowerCase(Locale.ROOT);
        List<String> fields = new ArrayList<>();
        fields.add(Backend.string(item.data, "description"));
        if (item.data.has("media") && item.data.get("media").isJsonObject()) {
            fields.add(Backend.string(item.data.getAsJsonObject("media"), "fileName"));
        }
        if (patient != null) {
            fields.add(Backend.string(patient, "uid"));
            fields.add(Backend.string(patient, "firstName"));
            fields.add(Backend.string(patient, "lastName"));
        }
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item's details as the app's MediaDetailsResponse reads them: the item, its consent form and, as
     * modifiedBy, its exports (ModifiedByResponseModel, type Export: who, when, the record's uri and the
     * integration).
     */
    private JsonObject details(Store.Media item, Backend.Call call) {
        JsonObject details = model(item, call);
        JsonObject creator = details.getAsJsonObject("creator");
        creator.addProperty("timestamp", Backend.utc(item.createdOn));
        for (Store.Consent consent : store.consents) {
            if (consent.id.equals(Backend.string(item.data, "consentId"))) {
                details.add("consent", ConsentRoutes.model(store, consent, call.account));
            }
        }
        JsonArray modifiedBy = new JsonArray();
        for (Store.Export export : item.exports) {
            Store.Account exporter = store.account(export.exportedBy);
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", export.exportedBy);
            entry.addProperty("firstName", exporter == null ? "" : exporter.firstName);
            entry.addProperty("lastName", exporter == null ? "" : exporter.lastName);
            entry.addProperty("timestamp", Backend.utc(export.exportedOn));
            entry.addProperty("type", "Export");
            JsonObject integration = new JsonObject();
            integration.addProperty("id", Backend.string(export.integration, "id"));
            integration.addProperty("name", Backend.string(export.integration, "name"));
            integration.addProperty("description", Backend.string(export.integration, "name"));
            integration.addProperty("type", Backend.string(export.integration, "type"));
            JsonObject exported = new JsonObject();
            exported.addProperty("id", Backend.string(export.request, "serviceCode"));
            exported.add("integration", integration);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("externalId", export.id);
            metadata.addProperty("uri", call.request.getRequestUrl()
                    .resolve("/api/v2/media/" + item.id + "/Exports/" + export.id).toString());
            metadata.add("integration", exported);
            entry.add("metadata", metadata);
            modifiedBy.add(entry);
        }
        details.add("modifiedBy", modifiedBy);
        details.addProperty("hasOverlay", false);
        details.addProperty("mimeType", item.contentType);
        return details;
    }

    /** An item as the app's MediaResponseModel reads it. */
    private JsonObject model(Store.Media item, Backend.Call call) {
        JsonObject model = new JsonObject();
        model.addProperty("id", item.id);
        model.addProperty("url", call.request.getRequestUrl().resolve("/api/v2/media/" + item.id).toString());
        JsonElement type = item.data.get("mediaType");
        model.addProperty("mediaType", type == null || type.isJsonNull() ? "Photo" : type.getAsString());
        JsonElement media = item.data.get("media");
        model.addProperty("fileName", media != null && media.isJsonObject() ? Backend.string(media.getAsJsonObject(), "fileName") : null);
        model.addProperty("createdOn", Backend.utc(item.createdOn));
        Store.Account creator = store.account(item.createdBy);
        JsonObject contact = new JsonObject();
        contact.addProperty("userId", item.createdBy);
        contact.addProperty("firstName", creator == null ? "" : creator.firstName);
        contact.addProperty("lastName", creator == null ? "" : creator.lastName);
        model.add("creator", contact);
        if (item.data.has("patientData")) {
            model.add("patientData", item.data.get("patientData"));
        }
        model.addProperty("consentId", Backend.string(item.data, "consentId"));
        model.addProperty("description", Backend.string(item.data, "description"));
        JsonElement imported = item.data.get("isImported");
        model.addProperty("isImported", imported != null && !imported.isJsonNull() && imported.getAsBoolean());
        return model;
    }
}
