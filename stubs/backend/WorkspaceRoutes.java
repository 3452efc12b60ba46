// Stand-in for the app's backend (see Backend): the workspace and team routes. Workspaces are created,
// found (by id, join code, name or a member's e-mail domain), joined (by a checked e-mail or through
// the join link's invitation), edited (the member's position and department) and left; their
// departments and members are listed; teams are created in them, read, renamed, given members and roles, and
// their members clock in and out (CeloApiService). Memberships are kept on the accounts
// (Store.Account.workspaces, which AccountRoutes lists), shaped as WorkspaceResponseModel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class WorkspaceRoutes {
    private final Backend backend;
    private final Store store;

    WorkspaceRoutes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;

        backend.onUser("POST", "api/v2/workspaces", this::createWorkspace);
        backend.onUser("GET", "api/v2/workspaces", call -> {
            String search = call.query("Search");
            List<JsonObject> found = new ArrayList<>();
            for (Store.Workspace workspace : store.workspaces.values()) {
                if (matches(workspace, search)) {
                    JsonObject result = new JsonObject();
                    result.add("workspace", info(workspace));
                    found.add(result);
                }
            }
            return Backend.ok(Backend.page(found, call));
        });
        backend.onUser("GET", "api/v2/user/workspaces/{workspaceId}", call -> {
            JsonObject membership = membership(call.account, call.param("workspaceId"));
            return membership == null ? errors(404, "404", "You are not a member of this workspace.") : Backend.ok(membership);
        });
        backend.onUser("GET", "api/Companies/{companyId}/Departments", call -> {
            Store.Workspace workspace = store.workspaces.get(call.param("companyId"));
            if (workspace == null) {
                return errors(404, "404", "No such workspace.");
            }
            JsonArray departments = new JsonArray();
            workspace.departments.forEach(departments::add);
            JsonObject answer = new JsonObject();
            answer.add("data", departments);
            answer.addProperty("total", departments.size());
            return Backend.ok(answer);
        });
        backend.onUser("GET", "api/Companies/{companyId}/Contacts", call -> {
            if (membership(call.account, call.param("companyId")) == null) {
                return errors(404, "404", "You are not a member of this workspace.");
            }
            List<JsonObject> members = new ArrayList<>();
            for (Store.Account account : store.accounts()) {
                if (membership(account, call.param("companyId")) != null) {
                    members.add(AccountRoutes.profile(account));
                }
            }
            return Backend.ok(Backend.page(members, call));
        });
        // The colleagues of the caller's workspaces, one row a shared workspace (CompanyContactResponseModel), whose
        // workspace, department or position is the Department or Position asked for.
        backend.onUser("GET", "api/Contacts", call -> {
            if (call.query("FullName") != null) {
                return null; // A search by name is the directory's (ContactRoutes).
            }
            String filter = call.query("Department") != null ? call.query("Department") : call.query("Position");
            List<JsonElement> rows = new ArrayList<>();
            for (Store.Account account : store.accounts()) {
                for (JsonObject membership : account.workspaces) {
                    JsonObject workspace = membership.getAsJsonObject("workspace");
                    String workspaceId = Backend.string(workspace, "id");
                    JsonObject department = membership.has("department") && membership.get("department").isJsonObject()
                            ? membership.getAsJsonObject("department") : null;
                    if (membership(call.account, workspaceId) == null || filter != null && !filter.equalsIgnoreCase(workspaceId)
                            && !filter.equalsIgnoreCase(Backend.string(department, "id")) && !filter.equalsIgnoreCase(Backend.string(department, "name"))
                            && !filter.equalsIgnoreCase(Backend.string(membership, "position"))) {
                        continue;
                    }
                    JsonObject row = AccountRoutes.profile(account);
                    row.addProperty("companyId", workspaceId);
                    row.addProperty("companyName", Backend.string(workspace, "name"));
                    row.addProperty("department", Backend.string(department, "name"));
                    row.addProperty("departmentId", Backend.string(department, "id"));
                    row.addProperty("position", Backend.string(membership, "position"));
                    row.addProperty("isTrimmed", false);
                    rows.add(row);
                }
            }
            int pageSize = Math.max(1, call.query("PageSize", rows.size()));
            JsonArray data = new JsonArray();
            rows.subList(0, Math.min(rows.size(), pageSize)).forEach(data::add);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("total", rows.size());
            return Backend.ok(answer);
        });
        backend.onUser("POST", "api/v2/account/workplaces", this::joinByEmail);
        backend.onUser("PATCH", "api/v2/account/workplaces/{companyId}", call -> {
            JsonObject membership = membership(call.account, call.param("companyId"));
            if (membership == null) {
                return errors(404, "404", "You are not a member of this workspace.");
            }
            Store.Workspace workspace = store.workspaces.get(call.param("companyId"));
            for (JsonElement patch : call.json().getAsJsonArray()) {
                JsonObject operation = patch.getAsJsonObject();
                String path = String.valueOf(Backend.string(operation, "path")).toLowerCase(Locale.ROOT);
                String value = Backend.string(operation, "value");
                if (path.equals("/position")) {
                    membership.addProperty("position", value);
                } else if (path.equals("/departmentid")) {
                    JsonObject department = department(workspace, value);
                    if (department == null) {
                        return errors(400, "400", "No such department.");
                    }
                    membership.add("department", department.deepCopy());
                }
            }
            return Backend.ok(AccountRoutes.user(backend, call.account));
        });
        backend.onUser("DELETE", "api/v2/account/workplaces/{companyId}", call -> {
            JsonObject membership = membership(call.account, call.param("companyId"));
            if (membership != null) {
                call.account.workspaces.remove(membership);
            }
            return Backend.ok(AccountRoutes.user(backend, call.account));
        });

        backend.onUser("GET", "api/v2/invitations/{invitationId}", call -> {
            Store.Invitation invitation = store.invitations.get(call.param("invitationId"));
            return invitation == null ? errors(404, "404", "This link is not valid.") : Backend.ok(invitation(invitation, call.account));
        });
        backend.onUser("POST", "api/v2/invitations/{invitationId}/act", this::actOnInvitation);
        backend.onUser("POST", "api/v2/invitations/{invitationId}/reset", call -> {
            Store.Invitation old = store.invitations.get(call.param("invitationId"));
            Store.Workspace workspace = old == null ? null : store.workspaces.get(old.resourceId);
            if (workspace == null || membership(call.account, workspace.id) == null) {
                return errors(404, "404", "This link is not valid.");
            }
            old.active = false;
            Store.Invitation renewed = new Store.Invitation(old.type, workspace.id, call.account.userId);
            store.invitations.put(renewed.id, renewed);
            workspace.invitationId = renewed.id;
            refreshMemberships(workspace);
            JsonObject answer = new JsonObject();
            answer.addProperty("invitationUri", invitationUri(workspace));
            return Backend.ok(answer);
        });

        backend.onUser("POST", "api/v2/workspaces/{workspaceId}/teams", call -> {
            Store.Workspace workspace = store.workspaces.get(call.param("workspaceId"));
            if (workspace == null || membership(call.account, workspace.id) == null) {
                return errors(404, "404", "You are not a member of this workspace.");
            }
            String name = call.string("name");
            if (name == null || name.trim().isEmpty()) {
                return errors(400, "400", "Enter a team name.");
            }
            Store.Team team = new Store.Team(workspace.id, name.trim(), call.string("description"));
            team.members.add(member(call.account.userId, "Administrator"));
            store.teams.put(team.id, team);
            return Backend.ok(team(team));
        });
        backend.onUser("GET", "api/v2/workspaces/{workspaceId}/teams", call -> {
            String search = call.query("Search");
            JsonArray found = new JsonArray();
            for (Store.Team team : store.teams.values()) {
                if (team.workspaceId.equals(call.param("workspaceId"))
                        && (search == null || team.name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) {
                    found.add(team(team));
                }
            }
            return Backend.ok(uriPage(found));
        });
        backend.onUser("GET", "api/v2/user/teams", call -> {
            JsonArray mine = new JsonArray();
            for (Store.Team team : store.teams.values()) {
                JsonObject member = team.member(call.account.userId);
                if (member != null && member.get("leftOnUtc").isJsonNull()
                        && (call.query("TeamId") == null || call.query("TeamId").equals(team.id))) {
                    mine.add(team(team));
                }
            }
            return Backend.ok(uriPage(mine));
        });
        backend.onUser("GET", "api/v2/Teams", call -> {
            // The teams of the user's workspaces whose name holds the search (the new-chat search).
            String search = call.query("search") == null ? "" : call.query("search").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (Store.Team team : store.teams.values()) {
                if (membership(call.account, team.workspaceId) != null && team.name.toLowerCase(Locale.ROOT).contains(search)) {
                    found.add(team(team));
                }
            }
            return Backend.ok(Backend.page(found, call));
        });
        backend.onUser("GET", "api/v2/Teams/{id}", call -> {
            Store.Team team = store.teams.get(call.param("id"));
            return team == null ? errors(404, "404", "No such team.") : Backend.ok(team(team));
        });
        backend.onUser("PATCH", "api/v2/Teams/{id}", call -> {
            Store.Team team = administeredTeam(call);
            if (team == null) {
                return errors(403, "403", "Only the team's administrators can change it.");
            }
            for (JsonElement patch : call.json().getAsJsonArray()) {
                JsonObject operation = patch.getAsJsonObject();
                String path = String.valueOf(Backend.string(operation, "path")).toLowerCase(Locale.ROOT);
                String value = Backend.string(operation, "value");
                if (path.equals("/name")) {
                    if (value == null || value.trim().isEmpty()) {
                        return errors(400, "400", "Enter a team name.");
                    }
                    team.name = value.trim();
                } else if (path.equals("/description")) {
                    team.description = value;
                }
            }
            return Backend.ok(team(team));
        });
        backend.onUser("POST", "api/v2/Teams/{id}/members", call -> {
            Store.Team team = administeredTeam(call);
            if (team == null) {
                return errors(403, "403", "Only the team's administrators can add members.");
            }
            for (JsonElement element : call.json().getAsJsonArray()) {
                String userId = Backend.string(element.getAsJsonObject(), "userId");
                Store.Account account = store.account(userId);
                if (account == null || membership(account, team.workspaceId) == null) {
                    return errors(400, "400", "Only members of the team's workspace can join it.");
                }
                JsonObject member = team.member(userId);
                if (member == null) {
                    team.members.add(member(userId, "Contributor"));
                } else {
                    member.add("leftOnUtc", null);
                }
            }
            return Backend.ok(team(team));
        });
        backend.onUser("POST", "api/v2/Teams/{id}/members/remove", call -> {
            Store.Team team = administeredTeam(call);
            if (team == null) {
                return errors(403, "403", "Only the team's administrators can remove members.");
            }
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject member = team.member(String.valueOf(Backend.string(element.getAsJsonObject(), "userId")));
                if (member != null) {
                    member.addProperty("leftOnUtc", Backend.utc(new Date()));
                }
            }
            return Backend.ok(team(team));
        });
        backend.onUser("POST", "api/v2/teams/{id}/members/roles", call -> {
            Store.Team team = administeredTeam(call);
            if (team == null) {
                return errors(403, "403", "Only the team's administrators can change roles.");
            }
            for (JsonElement element : call.json().getAsJsonArray()) {
                JsonObject change = element.getAsJsonObject();
                JsonObject member = team.member(String.valueOf(Backend.string(change, "userId")));
                if (member == null) {
                    return errors(400, "400", "Only the team's members can be given a role.");
                }
                member.addProperty("role", Backend.string(change, "role"));
            }
            return Backend.ok(team(team));
        });
        backend.onUser("POST", "api/v2/Teams/{id}/leave", call -> {
            Store.Team team = store.teams.get(call.param("id"));
            JsonObject member = team == null ? null : team.member(call.account.userId);
            if (member == null) {
                return errors(404, "404", "You are not a member of this team.");
            }
            member.addProperty("leftOnUtc", Backend.utc(new Date()));
            return Backend.ok(team(team));
        });
        // On call: a clock-in starts the caller's shift; a clock-out ends it and starts the shifts of
        // the members it names (clockInUserIds), who take over.
        backend.onUser("POST", "api/v2/Teams/{id}/clockin", call -> {
            Store.Team team = store.teams.get(call.param("id"));
            JsonObject member = team == null ? null : team.member(call.account.userId);
            if (member == null) {
                return errors(404, "404", "You are not a member of this team.");
            }
            clockIn(member);
            return Backend.ok(team(team));
        });
        backend.onUser("POST", "api/v2/Teams/{id}/clockout", call -> {
            Store.Team team = store.teams.get(call.param("id"));
            JsonObject member = team == null ? null : team.member(call.account.userId);
            if (member == null) {
                return errors(404, "404", "You are not a member of this team.");
            }
            JsonElement next = call.json().isJsonObject() ? call.json().getAsJsonObject().get("clockInUserIds") : null;
            if (next != null && next.isJsonArray()) {
                for (JsonElement userId : next.getAsJsonArray()) {
                    JsonObject other = team.member(userId.getAsString());
                    if (other != null) {
                        clockIn(other);
                    }
                }
            }
            member.addProperty("onCallEndOnUtc", Backend.utc(new Date()));
            return Backend.ok(team(team));
        });
    }

    /** Creates a workspace with the caller as its first member, who manages its teams; its join link is an invitation. */
    private MockResponse createWorkspace(Backend.Call call) {
        String name = call.string("name");
        if (name == null || name.trim().isEmpty()) {
            return errors(400, "400", "Enter a workspace name.");
        }
        Store.Workspace workspace = new Store.Workspace(name.trim(), call.account.userId);
        Store.Invitation invitation = new Store.Invitation("WorkspaceJoin", workspace.id, call.account.userId);
        workspace.invitationId = invitation.id;
        store.invitations.put(invitation.id, invitation);
        store.workspaces.put(workspace.id, workspace);
        join(call.account, workspace, call.account.email, null, null, true);
        JsonObject answer = info(workspace);
        answer.addProperty("isActive", true);
        return Backend.ok(answer);
    }

    /** Joins the workspace with a work e-mail whose code was checked (api/account/emailverifications). */
    private MockResponse joinByEmail(Backend.Call call) {
        Store.Code code = store.codes.get(String.valueOf(call.string("verificationId")));
        String email = call.string("email");
        if (code == null || email == null || !code.to.equalsIgnoreCase(email)) {
            return errors(400, "400", "The e-mail address has not been verified.");
        }
        Store.Workspace workspace = store.workspaces.get(String.valueOf(call.string("companyId")));
        if (workspace == null || !matches(workspace, email)) {
            return errors(400, "400", "This e-mail address can't join the workspace.");
        }
        JsonObject department = null;
        if (call.string("departmentId") != null) {
            department = department(workspace, call.string("departmentId"));
            if (department == null) {
                return errors(400, "400", "No such department.");
            }
        }
        if (membership(call.account, workspace.id) == null) {
            join(call.account, workspace, email, call.string("position"), department, false);
        }
        return Backend.ok(AccountRoutes.user(backend, call.account));
    }

    /** Accepts (or declines) an invitation: joining its workspace; answers where the joined resource is read. */
    private MockResponse actOnInvitation(Backend.Call call) {
        Store.Invitation invitation = store.invitations.get(call.param("invitationId"));
        if (invitation == null || !invitation.active) {
            return errors(404, "404", "This link is not valid.");
        }
        Store.Workspace workspace = store.workspaces.get(invitation.resourceId);
        if (workspace == null) {
            return errors(404, "404", "This link is not valid.");
        }
        JsonElement confirmed = call.json().isJsonObject() ? call.json().getAsJsonObject().get("isConfirmed") : null;
        if (confirmed != null && !confirmed.getAsBoolean()) {
            return Backend.ok();
        }
        if (membership(call.account, workspace.id) == null) {
            join(call.account, workspace, call.account.email, null, null, false);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", invitation.type);
        answer.addProperty("resourceUri", backend.url() + "api/v2/user/workspaces/" + workspace.id);
        return Backend.ok(answer);
    }

    private void join(Store.Account account, Store.Workspace workspace, String email, String position, JsonObject department, boolean manager) {
        JsonObject membership = new JsonObject();
        membership.addProperty("email", email);
        membership.addProperty("joinedOnUtc", Backend.utc(new Date()));
        membership.addProperty("position", position);
        membership.addProperty("isActive", true);
        membership.addProperty("isPartner", false);
        membership.add("workspace", info(workspace));
        if (department != null) {
            membership.add("department", department.deepCopy());
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("workspaceTeamManage", String.valueOf(manager));
        claims.addProperty("workspaceCreateWorkspace", "true");
        membership.add("claims", claims);
        account.workspaces.add(membership);
    }

    /** A workspace changed: each membership carries it again. */
    private void refreshMemberships(Store.Workspace workspace) {
        for (Store.Account account : store.accounts()) {
            JsonObject membership = membership(account, workspace.id);
            if (membership != null) {
                membership.add("workspace", info(workspace));
            }
        }
    }

    /** Whether a search finds the workspace: its id, its join code, its name, or an e-mail of a member's domain. */
    private boolean matches(Store.Workspace workspace, String search) {
        if (search == null || search.trim().isEmpty()) {
            return false;
        }
        String query = search.trim().toLowerCase(Locale.ROOT);
        if (query.equals(workspace.id) || query.equals(String.valueOf(workspace.invitationId).toLowerCase(Locale.ROOT))
                || workspace.name.toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        int at = query.lastIndexOf('@');
        if (at < 0) {
            return false;
        }
        String domain = query.substring(at);
        for (Store.Account account : store.accounts()) {
            JsonObject membership = membership(account, workspace.id);
            String email = membership == null ? null : Backend.string(membership, "email");
            if (email != null && email.toLowerCase(Locale.ROOT).endsWith(domain)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject membership(Store.Account account, String workspaceId) {
        for (JsonObject membership : account.workspaces) {
            if (membership.getAsJsonObject("workspace").get("id").getAsString().equals(workspaceId)) {
                return membership;
            }
        }
        return null;
    }

    private static JsonObject department(Store.Workspace workspace, String departmentId) {
        for (JsonObject department : workspace.departments) {
            if (department.get("id").getAsString().equals(departmentId)) {
                return department;
            }
        }
        return null;
    }

    private String invitationUri(Store.Workspace workspace) {
        return backend.url() + "workspace?code=" + workspace.invitationId;
    }

    /** The workspace as WorkspaceInfoResponseModel (and CreateWorkspaceResponseModel) read it. */
    private JsonObject info(Store.Workspace workspace) {
        JsonObject info = new JsonObject();
        info.addProperty("id", workspace.id);
        info.addProperty("name", workspace.name);
        info.addProperty("invitationUri", invitationUri(workspace));
        info.addProperty("verificationStatus", "Unverified");
        info.add("partnerWorkspaceIds", new JsonArray());
        return info;
    }

    /** An invitation as the app's Invitation reads it. */
    private JsonObject invitation(Store.Invitation invitation, Store.Account reader) {
        Store.Workspace workspace = store.workspaces.get(invitation.resourceId);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", invitation.resourceId);
        metadata.addProperty("name", workspace == null ? "" : workspace.name);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", invitation.id);
        answer.addProperty("type", invitation.type);
        answer.addProperty("isActive", invitation.active);
        answer.addProperty("createdOnUtc", Backend.utc(invitation.createdOn));
        answer.add("metadata", metadata);
        answer.addProperty("isActioned", workspace != null && membership(reader, workspace.id) != null);
        return answer;
    }

    private static JsonObject member(String userId, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("role", role);
        member.add("onCallStartOnUtc", null);
        member.add("onCallEndOnUtc", null);
        member.addProperty("joinedOnUtc", Backend.utc(new Date()));
        member.add("leftOnUtc", null);
        return member;
    }

    private static void clockIn(JsonObject member) {
        member.addProperty("onCallStartOnUtc", Backend.utc(new Date()));
        member.add("onCallEndOnUtc", null);
    }

    /** The team of the call's {id} when the caller administers it; else null. */
    private Store.Team administeredTeam(Backend.Call call) {
        Store.Team team = store.teams.get(call.param("id"));
        JsonObject member = team == null ? null : team.member(call.account.userId);
        return member != null && "Administrator".equals(Backend.string(member, "role")) ? team : null;
    }

    /** A team as the app's Team reads it: its workspace and its members with their profiles. */
    private JsonObject team(Store.Team team) {
        Store.Workspace workspace = store.workspaces.get(team.workspaceId);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", team.id);
        answer.addProperty("name", team.name);
        answer.addProperty("description", team.description);
        answer.addProperty("isActive", true);
        JsonObject info = new JsonObject();
        info.addProperty("id", team.workspaceId);
        info.addProperty("name", workspace == null ? null : workspace.name);
        info.addProperty("verificationStatus", "Unverified");
        info.add("partnerWorkspaceIds", new JsonArray());
        answer.add("workspace", info);
        answer.add("unreadConversationIds", new JsonArray());
        JsonArray members = new JsonArray();
        for (JsonObject member : team.members) {
            Store.Account account = store.account(member.get("userId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("teamId", team.id);
            row.add("role", member.get("role"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", member.get("userId").getAsString());
            user.addProperty("firstName", account == null ? "" : String.valueOf(account.firstName));
            user.addProperty("lastName", account == null ? "" : String.valueOf(account.lastName));
            user.addProperty("legalFirstName", account == null || account.legalFirstName == null ? "" : account.legalFirstName);
            user.addProperty("fullName", account == null ? "" : (account.firstName + " " + account.lastName).trim());
            user.addProperty("identityVerified", false);
            user.addProperty("professionVerified", false);
            user.addProperty("workspaceVerified", false);
            row.add("user", user);
            for (String name : new String[]{"onCallStartOnUtc", "onCallEndOnUtc", "joinedOnUtc", "leftOnUtc"}) {
                row.add(name, member.get(name));
            }
            members.add(row);
        }
        answer.add("members", members);
        return answer;
    }

    /** A list in one page, shaped as the app's UriPagedResponse. */
    private static JsonObject uriPage(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("hasNext", false);
        answer.addProperty("hasPrevious", false);
        answer.addProperty("pageSize", data.size());
        answer.add("data", data);
        return answer;
    }

    /** A refusal as the API words it (CeloHttpErrorsResponse: its errors' codes and messages). */
    private static MockResponse errors(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.addProperty("error_description", message);
        return Backend.json(status, body);
    }
}
