// Stand-in for the app's backend (see Backend): the identity verification routes. Verify issues a token for the
// identity capture SDK and names the checks that will run on the captures; Check asks for the checks of the captures
// the SDK uploaded with that token, which puts the account's identity verification under review (Pending).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.UUID;

final class IdentityRoutes {
    IdentityRoutes(Backend backend) {
        backend.onUser("POST", "api/v2/Account/Identity/Verify", call -> {
            if (call.string("applicationId") == null) {
                return Backend.error(400, "The application id is missing.");
            }
            call.account.identitySdkToken = "sdk-" + UUID.randomUUID();
            JsonObject answer = new JsonObject();
            answer.addProperty("token", call.account.identitySdkToken);
            JsonArray reports = new JsonArray();
            call.account.identityReports.forEach(reports::add);
            answer.add("reports", reports);
            return Backend.ok(answer);
        });
        backend.onUser("POST", "api/v2/Account/Identity/Check", call -> {
            if (call.account.identitySdkToken == null) {
                return Backend.error(400, "No identity verification was started.");
            }
            if (!"Verified".equals(call.account.identityVerificationStatus)) {
                call.account.identityVerificationStatus = "Pending";
            }
            return Backend.ok();
        });
    }
}
