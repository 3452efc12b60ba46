// Stand-in for the app's backend (see Backend): the onboarding and verification routes. The countries
// sign-up is open in, the workspaces (companies) a new user can find by name or by the domain of their
// e-mail and their departments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class OnboardingRoutes {
    private final Store store;

    OnboardingRoutes(Backend backend) {
        this.store = backend.store;
        backend.on("GET", "api/Settings/Countries", call -> {
            JsonArray countries = new JsonArray();
            store.countries.forEach(countries::add);
            return Backend.ok(countries);
        });

        // The workspaces whose e-mail domain is the one asked for (an address gives its domain).
        backend.onUser("GET", "api/v2/Companies", call -> {
            String asked = String.valueOf(call.query("emaildomain"));
            String domain = asked.substring(asked.indexOf('@') + 1).toLowerCase(Locale.ROOT);
            List<JsonElement> companies = new ArrayList<>();
            for (JsonObject workspace : store.companies) {
                if (domain.equals(Backend.string(workspace, "emailDomain"))) {
                    JsonObject company = new JsonObject();
                    company.addProperty("id", Backend.string(workspace, "id"));
                    company.addProperty("name", Backend.string(workspace, "name"));
                    company.addProperty("isActive", true);
                    company.addProperty("email", Backend.string(workspace, "emailDomain"));
                    company.addProperty("countryCode", Backend.string(workspace, "countryCode"));
                    companies.add(company);
                }
            }
            return Backend.ok(data(companies.subList(0, Math.min(companies.size(), Math.max(1, call.query("PageSize", 100)))), companies.size()));
        });
        // The workspaces whose name holds the search, or whose e-mail domain is the searched
        // address's, a page at a time; with none, the workspaces made in the app (WorkspaceRoutes) are searched.
        backend.onUser("GET", "api/v2/workspaces", call -> {
            String search = call.query("Search") == null ? "" : call.query("Search").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject workspace : store.companies) {
                if (String.valueOf(Backend.string(workspace, "name")).toLowerCase(Locale.ROOT).contains(search)
                        || search.endsWith("@" + Backend.string(workspace, "emailDomain"))) {
                    found.add(workspace(workspace));
                }
            }
            return found.isEmpty() ? null : Backend.ok(Backend.page(found, call));
        });
        // A new user joins the workspace of their (verified) e-mail's domain, with a department
        // and position; the answer is their profile.
        backend.onUser("POST", "api/onboard/workplaces", call -> {
            JsonObject workspace = store.company(call.string("companyId"));
            String email = String.valueOf(call.string("email")).toLowerCase(Locale.ROOT);
            if (workspace == null) {
                return Backend.error(404, "No such workspace.");
            }
            if (!email.equals(String.valueOf(call.account.email).toLowerCase(Locale.ROOT))
                    || !email.endsWith("@" + Backend.string(workspace, "emailDomain"))) {
                return Backend.error(400, "This e-mail address can't join this workspace.");
            }
            JsonObject membership = workspace(workspace);
            String departmentId = call.string("departmentId");
            for (JsonElement department : workspace.getAsJsonArray("departments")) {
                if (Backend.string(department.getAsJsonObject(), "id").equals(departmentId)) {
                    membership.add("department", department);
                }
            }
            membership.addProperty("position", call.string("position"));
            membership.addProperty("email", email);
            membership.addProperty("joinedOnUtc", Backend.utc(new java.util.Date()));
            call.account.workspaces.add(membership);
            return Backend.ok(AccountRoutes.user(backend, call.account));
        });
        backend.onUser("GET", "api/Companies/{companyId}/Departments", call -> {
            JsonObject workspace = store.company(call.param("companyId"));
            if (workspace == null) {
                return Backend.error(404, "No such workspace.");
            }
            List<JsonElement> departments = new ArrayList<>();
            workspace.getAsJsonArray("departments").forEach(departments::add);
            return Backend.ok(data(departments, departments.size()));
        });
    }

    /** A list in the API's NetworkResponse envelope. */
    private static JsonObject data(List<JsonElement> items, int total) {
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("total", total);
        return answer;
    }

    /** A workspace as the app's WorkspaceResponseModel reads it (and api/v2/User/workspaces lists it). */
    private static JsonObject workspace(JsonObject stored) {
        JsonObject workspace = new JsonObject();
        workspace.addProperty("id", Backend.string(stored, "id"));
        workspace.addProperty("name", Backend.string(stored, "name"));
        JsonObject membership = new JsonObject();
        membership.add("workspace", workspace);
        membership.addProperty("isActive", true);
        membership.addProperty("isPartner", false);
        return membership;
    }
}
