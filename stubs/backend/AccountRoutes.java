// Stand-in for the app's backend (see Backend): the account routes. The identity server's token and
// revocation calls (AuthApi), sign-up (OnboardApi), the e-mail and phone codes, password change and
// reset, the signed-in device and its PIN, and the profile, privacy settings, workspaces and contacts
// that sign-in reads next (CeloApiService).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

final class AccountRoutes {
    private final Store store;

    AccountRoutes(Backend backend) {
        this.store = backend.store;
        backend.on("POST", "connect/token", this::token);
        backend.on("POST", "connect/revocation", call -> {
            store.revoke(call.field("token"));
            return Backend.ok();
        });

        backend.on("POST", "api/Onboard/Email/Verify", call -> {
            String email = call.string("email");
            if (email == null || !email.contains("@")) {
                return Backend.error(400, "Enter a valid e-mail address.");
            }
            if (store.accountByEmail(email) != null) {
                return Backend.error(400, "An account with this e-mail address already exists.");
            }
            return verificationId(store.newCode(email, "Your sign-up code"));
        });
        backend.on("POST", "api/Onboard/EmailVerifyCode/check", call -> {
            Store.Code code = checkedCode(call);
            if (code == null) {
                // 400104: the sign-up's code check refused (the code page offers to try again).
                return Backend.error(400, "The code is not valid.", 400104);
            }
            code.token = store.secret();
            JsonObject answer = new JsonObject();
            answer.addProperty("token", code.token);
            return Backend.ok(answer);
        });
        backend.on("POST", "api/Onboard/InterestedUser", call -> {
            JsonObject request = call.json().getAsJsonObject();
            request.remove("password");
            store.interested.add(request);
            return Backend.ok();
        });
        backend.on("POST", "api/Onboard/RegisterUser", this::register);

        backend.onUser("POST", "api/account/emailverifications", call ->
                verificationId(store.newCode(call.string("email"), "Your e-mail verification code")));
        backend.onUser("POST", "api/account/emailverifications/check", call -> {
            if (checkedCode(call) == null) {
                return Backend.error(400, "The code is not valid.");
            }
            if (call.json().getAsJsonObject().get("updatePrimaryEmail").getAsBoolean()) {
                call.account.email = call.string("email");
            }
            return Backend.ok();
        });

        backend.onUser("POST", "api/Account/Password/CHANGE", call -> {
            String newPassword = call.string("newPassword");
            if (!call.account.password.equals(call.string("oldPassword"))) {
                return Backend.error(400, "The current password is incorrect.");
            }
            if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(call.string("confirmPassword"))) {
                return Backend.error(400, "The new passwords do not match.");
            }
            call.account.password = newPassword;
            call.account.forceCreatePassword = false;
            return Backend.ok();
        });
        // No link to follow here: the reset mails a temporary password, and the next sign-in with it
        // asks for a new one (the token's force_create_password claim).
        backend.on("POST", "api/Account/Password/Reset", call -> {
            Store.Account account = store.accountByEmail(call.string("email"));
            if (account != null) {
                account.password = store.secret().substring(0, 12);
                account.forceCreatePassword = true;
                store.send(account.email, "Your temporary password", account.password);
            }
            return Backend.ok();
        });

        backend.onUser("POST", "api/Account/Phone/Verify", call -> {
            store.newCode(call.string("countryCode") + " " + call.string("phoneNumber"), "Your phone verification code");
            return Backend.ok();
        });
        backend.onUser("PUT", "api/Account/Phone/Verify", call -> {
            String phone = call.string("countryCode") + " " + call.string("phoneNumber");
            for (Store.Code code : store.codes.values()) {
                if (code.to.equals(phone) && code.code.equals(call.string("code"))) {
                    store.codes.remove(code.id);
                    call.account.phoneNumber = call.string("phoneNumber");
                    call.account.phoneConfirmed = true;
                    return Backend.ok();
                }
            }
            return Backend.error(400, "The code is not valid.");
        });

        backend.onUser("POST", "api/UserDevices", call -> {
            Store.Device device = new Store.Device(call.account.userId);
            store.devices.put(device.id, device);
            return Backend.ok(device(device, call));
        });
        backend.onUser("PUT", "api/UserDevices/{deviceId}", call -> {
            Store.Device device = ownDevice(call);
            return device == null ? Backend.error(404, "No such device.") : Backend.ok(device(device, call));
        });
        backend.onUser("POST", "api/UserDevices/{deviceId}/Pin", call -> {
            Store.Device device = ownDevice(call);
            if (device == null) {
                return Backend.error(404, "No such device.");
            }
            device.pin = call.string("pin");
            return Backend.ok();
        });
        backend.onUser("DELETE", "api/UserDevices/{deviceId}", call -> {
            if (ownDevice(call) != null) {
                store.devices.remove(call.param("deviceId"));
            }
            return Backend.ok();
        });

        backend.onUser("GET", "api/v2/user", call -> Backend.ok(user(backend, call.account)));
        backend.onUser("GET", "api/v2/account/Privacy/settings", call -> {
            JsonArray settings = new JsonArray();
            call.account.privacy.forEach((name, keys) -> {
                JsonObject control = new JsonObject();
                control.addProperty("name", name);
                control.add("settings", keys);
                settings.add(control);
            });
            return Backend.ok(settings);
        });
        backend.onUser("PATCH", "api/v2/account/Privacy/settings", call -> {
            for (JsonElement control : call.json().getAsJsonArray()) {
                JsonObject keys = call.account.privacy.computeIfAbsent(Backend.string(control.getAsJsonObject(), "name"), name -> new JsonObject());
                for (Map.Entry<String, JsonElement> key : control.getAsJsonObject().getAsJsonObject("settings").entrySet()) {
                    keys.add(key.getKey(), key.getValue());
                }
            }
            return Backend.ok();
        });
        backend.onUser("GET", "api/v2/User/workspaces", call -> {
            List<JsonObject> workspaces = new ArrayList<>();
            for (JsonObject workspace : call.account.workspaces) {
                if (!"false".equals(call.query("IncludePartners")) || !workspace.get("isPartner").getAsBoolean()) {
                    workspaces.add(workspace);
                }
            }
            return Backend.ok(Backend.page(workspaces, call));
        });
        backend.onUser("GET", "api/v2/contacts", call -> {
            List<JsonObject> contacts = new ArrayList<>();
            for (String userId : call.account.contacts) {
                Store.Account contact = store.account(userId);
                if (contact != null) {
                    contacts.add(ContactRoutes.contact(store, contact, call.account));
                }
            }
            return Backend.ok(Backend.page(contacts, call));
        });
    }

    /**
     * The identity server's token call, by grant: password (user name and password), pin (a device
     * that set a PIN) or refresh_token (a refresh token issued before, used once). A refusal is an
     * OAuth error whose error_description the sign-in shows.
     */
    private MockResponse token(Backend.Call call) {
        String grant = String.valueOf(call.field("grant_type"));
        Store.Account account;
        switch (grant) {
            case "password":
                account = store.accountByEmail(call.field("username"));
                if (account == null || !account.password.equals(call.field("password"))) {
                    return oauthError("invalid_grant", "The user name or password is incorrect.", null);
                }
                break;
            case "pin": {
                Store.Device device = call.field("device_id") == null ? null : store.devices.get(call.field("device_id"));
                if (device == null || device.pin == null) {
                    // The app ends the session on this sub-code (TokenRefresher): the device can't sign in by PIN.
                    return oauthError("invalid_grant", "This device has no PIN; sign in again.", 401902);
                }
                if (!device.pin.equals(call.field("pin"))) {
                    JsonObject body = new JsonObject();
                    body.addProperty("error", "invalid_grant");
                    JsonArray pin = new JsonArray();
                    pin.add("The PIN is incorrect.");
                    body.add("pin", pin);
                    return Backend.json(400, body);
                }
                account = store.account(device.userId);
                break;
            }
            case "refresh_token":
                account = store.redeemRefreshToken(call.field("refresh_token"));
                if (account == null) {
                    return oauthError("invalid_grant", "The refresh token is not valid.", null);
                }
                break;
            default:
                return oauthError("unsupported_grant_type", "The grant type " + grant + " is not supported.", null);
        }
        return Backend.ok(store.issueTokens(account));
    }

    private static MockResponse oauthError(String error, String description, Integer errorCode) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        if (errorCode != null) {
            body.addProperty("error_code", errorCode);
        }
        return Backend.json(400, body);
    }

    /** Creates the account of an e-mail whose sign-up code was checked (the check's token comes back). */
    private MockResponse register(Backend.Call call) {
        JsonObject request = call.json().getAsJsonObject();
        Store.Code code = store.codes.get(String.valueOf(Backend.string(request, "verificationId")));
        String email = Backend.string(request, "email");
        if (code == null || code.token == null || !code.token.equals(Backend.string(request, "token")) || !code.to.equalsIgnoreCase(email)) {
            return Backend.error(400, "The e-mail address has not been verified.");
        }
        String password = Backend.string(request, "password");
        if (password == null || password.isEmpty()) {
            return Backend.error(400, "Enter a password.");
        }
        Store.Account account = new Store.Account();
        account.email = email;
        account.password = password;
        account.title = Backend.string(request, "title");
        account.firstName = Backend.string(request, "firstName");
        account.lastName = Backend.string(request, "lastName");
        // The app's sign-up sends no legal first name: the account's is its first name until the profile changes it.
        account.legalFirstName = Backend.string(request, "legalFirstName") != null ? Backend.string(request, "legalFirstName") : account.firstName;
        account.countryCode = Backend.string(request, "countryCode");
        account.region = call.header("Celo-Region");
        synchronized (store) {
            if (store.accountByEmail(email) != null) {
                return Backend.error(400, "An account with this e-mail address already exists.");
            }
            store.add(account);
        }
        store.codes.remove(code.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", account.userId);
        answer.addProperty("tempAuthRegionId", account.region);
        return Backend.ok(answer);
    }

    /** The code of the request's verificationId when the request's code and e-mail match it; else null. */
    private Store.Code checkedCode(Backend.Call call) {
        Store.Code code = store.codes.get(String.valueOf(call.string("verificationId")));
        return code != null && code.code.equals(call.string("code")) && code.to.equalsIgnoreCase(call.string("email")) ? code : null;
    }

    private static MockResponse verificationId(Store.Code code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("verificationId", code.id);
        return Backend.ok(answer);
    }

    private Store.Device ownDevice(Backend.Call call) {
        Store.Device device = store.devices.get(call.param("deviceId"));
        return device != null && device.userId.equals(call.account.userId) ? device : null;
    }

    /** Registers or updates the device's push token and versions (from the app's headers); its answer. */
    private static JsonObject device(Store.Device device, Backend.Call call) {
        device.pushToken = call.string("token");
        String appVersion = call.header("AppVersion");
        device.appVersion = appVersion;
        device.platform = appVersion == null ? null : appVersion.split("-")[0];
        device.osVersion = call.header("OSVersion");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", device.id);
        answer.addProperty("platform", device.platform);
        answer.addProperty("token", device.pushToken);
        answer.addProperty("hasPin", device.pin != null);
        answer.addProperty("appVersion", device.appVersion);
        answer.addProperty("osVersion", device.osVersion);
        return answer;
    }

    /** What anyone may see of an account (a contact: ContactResponseModel). */
    static JsonObject profile(Store.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", account.userId);
        user.addProperty("title", account.title);
        user.addProperty("firstName", account.firstName);
        user.addProperty("lastName", account.lastName);
        user.addProperty("legalFirstName", account.legalFirstName);
        user.addProperty("email", account.email);
        user.addProperty("phoneNumber", account.phoneNumber);
        user.addProperty("picture", account.picture);
        JsonArray workplaces = new JsonArray();
        for (JsonObject membership : account.workspaces) {
            workplaces.add(workplace(membership));
        }
        user.add("workplaces", workplaces);
        JsonArray professions = new JsonArray();
        account.professions.forEach(professions::add);
        user.add("professions", professions);
        return user;
    }

    /** The signed-in user's own profile (UserInfoResponseModel), with their invitation link (ContactRoutes'). */
    static JsonObject user(Backend backend, Store.Account account) {
        JsonObject user = profile(account);
        user.add("invitation", ContactRoutes.invitation(backend, account));
        user.addProperty("isPhoneNumberConfirmed", account.phoneConfirmed);
        user.addProperty("countryCode", account.countryCode);
        user.addProperty("isWorkspaceNotificationEnabled", account.workspaceNotificationEnabled);
        user.addProperty("isMentionNotificationEnabled", account.mentionNotificationEnabled);
        if (account.features != null) {
            user.add("features", account.features);
        }
        if (account.identityVerificationStatus != null) {
            user.addProperty("identityVerificationStatus", account.identityVerificationStatus);
        }
        return user;
    }

    /** A workspace membership in the older form profiles carry it (LegacyWorkspaceResponseModel). */
    private static JsonObject workplace(JsonObject membership) {
        JsonObject workspace = membership.getAsJsonObject("workspace");
        JsonObject department = membership.has("department") && membership.get("department").isJsonObject() ? membership.getAsJsonObject("department") : null;
        JsonObject legacy = new JsonObject();
        legacy.addProperty("companyId", Backend.string(workspace, "id"));
        legacy.addProperty("companyName", Backend.string(workspace, "name"));
        legacy.addProperty("departmentId", Backend.string(department, "id"));
        legacy.addProperty("departmentName", Backend.string(department, "name"));
        for (String name : new String[]{"joinedOnUtc", "leftOnUtc", "position", "email", "isActive", "claims"}) {
            if (membership.has(name)) {
                legacy.add(name, membership.get(name));
            }
        }
        if (workspace.has("verificationStatus")) {
            legacy.add("verificationStatus", workspace.get("verificationStatus"));
        }
        return legacy;
    }
}
