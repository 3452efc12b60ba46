// Stand-in for the app's backend (see Backend): the profile and settings routes. The account's own profile (read,
// replaced by the profile upload's multipart "data", patched field by field), the uploaded picture (kept and served),
// another user's profile, the block list (list, block, unblock), the titles and profession categories to choose from and the account's professions (CeloApiService). The
// privacy settings, the password change and the primary e-mail codes are AccountRoutes'.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class SettingsRoutes {
    private final Store store;

    SettingsRoutes(Backend backend) {
        this.store = backend.store;
        backend.onUser("GET", "api/v2/account", call -> Backend.ok(AccountRoutes.user(backend, call.account)));
        backend.onUser("PUT", "api/v2/account", call -> {
            JsonObject data = multipartData(call);
            if (data == null) {
                return Backend.error(400, "The profile has no data part.");
            }
            apply(call.account, "title", data);
            apply(call.account, "firstName", data);
            apply(call.account, "lastName", data);
            apply(call.account, "legalFirstName", data);
            apply(call.account, "phoneNumber", data);
            apply(call.account, "countryCode", data);
            byte[] picture = part(call, "profile");
            if (picture != null) {
                // The form the app resolves against the backend's address (MediaUrlBuilder.isApiPath).
                call.account.picture = "/api/users/" + call.account.userId + "/picture";
                call.account.pictureFile = picture;
            }
            return Backend.ok();
        });
        backend.onUser("PATCH", "api/v2/account", call -> {
            for (JsonElement operation : call.json().getAsJsonArray()) {
                JsonObject patch = operation.getAsJsonObject();
                String path = String.valueOf(Backend.string(patch, "path")).replaceFirst("^/", "");
                JsonObject value = new JsonObject();
                value.add(path, patch.get("value"));
                apply(call.account, path, value);
            }
            return Backend.ok();
        });
        // A user's uploaded profile picture (what the profile's image loads).
        backend.onUser("GET", "api/users/{userId}/picture", call -> {
            Store.Account user = store.account(call.param("userId"));
            if (user == null || user.pictureFile == null) {
                return Backend.error(404, "No such picture.");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(user.pictureFile));
        });
        backend.onUser("GET", "api/v2/users/{userId}", call -> {
            Store.Account user = store.account(call.param("userId"));
            return user == null ? Backend.error(404, "No such user.") : Backend.ok(ContactRoutes.contact(store, user, call.account));
        });

        backend.onUser("GET", "api/blocks", call -> {
            JsonArray blocked = new JsonArray();
            for (Map.Entry<String, String> block : call.account.blocks.entrySet()) {
                Store.Account user = store.account(block.getValue());
                if (user != null) {
                    JsonObject entry = AccountRoutes.profile(user);
                    entry.addProperty("blockId", block.getKey());
                    entry.addProperty("isBlocked", true);
                    entry.addProperty("profilePic", "");
                    entry.addProperty("userUri", "api/v2/users/" + user.userId);
                    blocked.add(entry);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", call.account.userId);
            answer.add("blockedByMe", blocked);
            return Backend.ok(answer);
        });
        backend.onUser("POST", "api/blocks", call -> {
            String userId = call.string("userId");
            if (store.account(userId) == null) {
                return Backend.error(404, "No such user.");
            }
            String blockId = UUID.randomUUID().toString();
            call.account.blocks.put(blockId, userId);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", blockId);
            answer.addProperty("userId", userId);
            answer.addProperty("updatedOnUtc", Backend.utc(new Date()));
            return Backend.ok(answer);
        });
        backend.onUser("DELETE", "api/blocks/{blockId}", call -> {
            String userId = call.account.blocks.remove(call.param("blockId"));
            if (userId == null) {
                return Backend.error(404, "No such block.");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", call.param("blockId"));
            answer.addProperty("userId", userId);
            answer.addProperty("updatedOnUtc", Backend.utc(new Date()));
            return Backend.ok(answer);
        });

        backend.on("GET", "api/Settings/Titles", call -> {
            JsonArray titles = new JsonArray();
            store.titles.forEach(titles::add);
            return Backend.ok(titles);
        });
        backend.on("GET", "api/Settings/Professions", call -> {
            JsonArray categories = new JsonArray();
            store.professionCategories.forEach(categories::add);
            return Backend.ok(categories);
        });
        backend.onUser("POST", "api/v2/account/professions", call -> {
            JsonObject profession = profession(UUID.randomUUID().toString(), call.json().getAsJsonObject());
            call.account.professions.add(profession);
            return Backend.ok(profession);
        });
        backend.onUser("PUT", "api/v2/account/professions/{id}", call -> {
            for (int i = 0; i < call.account.professions.size(); i++) {
                if (call.param("id").equals(Backend.string(call.account.professions.get(i), "id"))) {
                    JsonObject profession = profession(call.param("id"), call.json().getAsJsonObject());
                    call.account.professions.set(i, profession);
                    return Backend.ok(profession);
                }
            }
            return Backend.error(404, "No such profession.");
        });
        backend.onUser("DELETE", "api/v2/account/professions/{id}", call ->
                call.account.professions.removeIf(p -> call.param("id").equals(Backend.string(p, "id")))
                        ? Backend.ok() : Backend.error(404, "No such profession."));
    }

    /** A profession as the account lists it (Profession): the request's fields, pending when sent for verifying. */
    private static JsonObject profession(String id, JsonObject request) {
        JsonObject profession = request.deepCopy();
        boolean verify = profession.has("verify") && profession.remove("verify").getAsBoolean();
        profession.addProperty("id", id);
        profession.addProperty("verificationStatus", verify ? "Pending" : "Unverified");
        return profession;
    }

    /** Copies the field [name] of [data] into the account when the data has it. */
    private static void apply(Store.Account account, String name, JsonObject data) {
        if (!data.has(name)) {
            return;
        }
        String value = data.get(name).isJsonNull() ? null : data.get(name).getAsString();
        switch (name) {
            case "title": account.title = value; break;
            case "firstName": account.firstName = value; break;
            case "lastName": account.lastName = value; break;
            case "legalFirstName": account.legalFirstName = value; break;
            case "phoneNumber": account.phoneNumber = value; break;
            case "countryCode": account.countryCode = value; break;
            default: break;
        }
    }

    /** The JSON of the multipart body's "data" part, or null. */
    /** The bytes of the multipart request's part [name], or null. */
    private static byte[] part(Backend.Call call, String name) {
        MediaType type = MediaType.parse(call.header("Content-Type"));
        try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), type.parameter("boundary"))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"" + name + "\"")) {
                    return part.body().readByteArray();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return null;
    }

    private static JsonObject multipartData(Backend.Call call) {
        Matcher part = Pattern.compile("name=\"data\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL)
                .matcher(call.request.getBody().clone().readUtf8());
        return part.find() ? JsonParser.parseString(part.group(1)).getAsJsonObject() : null;
    }
}
