/*
 * Holds a workspace id and name, an optional department id and name, and a verified flag, with
 * value-based equals, hashCode and toString over all five fields. The constructor checks the
 * workspace pair; the department pair may be null and hashes as 0 when it is.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;

public final class SimpleWorkspaceDepartmentModel {
    public final String workspaceId;
    public final String workspaceName;
    public final String departmentId;
    public final String departmentName;
    public final boolean isVerified;

    /**
     * Argument order differs from field order: isVerified comes third, between the workspace pair
     * and the department pair. departmentId and departmentName are adjacent Strings, so swapping
     * them compiles silently.
     */
    public SimpleWorkspaceDepartmentModel(String workspaceId, String workspaceName, boolean isVerified, String departmentId, String departmentName) {
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        ConversationScreensKt.checkParameterNotNull(workspaceName, "workspaceName");
        this.workspaceId = workspaceId;
        this.workspaceName = workspaceName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.isVerified = isVerified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleWorkspaceDepartmentModel)) {
            return false;
        }
        SimpleWorkspaceDepartmentModel simpleWorkspaceDepartmentModel = (SimpleWorkspaceDepartmentModel) obj;
        if (!ConversationScreensKt.areEqual(this.workspaceId, simpleWorkspaceDepartmentModel.workspaceId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.workspaceName, simpleWorkspaceDepartmentModel.workspaceName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentId, simpleWorkspaceDepartmentModel.departmentId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentName, simpleWorkspaceDepartmentModel.departmentName)) {
            return false;
        }
        if (this.isVerified != simpleWorkspaceDepartmentModel.isVerified) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The workspace fields are hashed without null guards, relying on the constructor checks.
        int e = ((this.workspaceId.hashCode() * 31) + this.workspaceName.hashCode()) * 31;
        String departmentId = this.departmentId;
        int departmentNameHash = 0;
        int hashCode = (e + (departmentId == null ? 0 : departmentId.hashCode())) * 31;
        String departmentName = this.departmentName;
        if (departmentName != null) {
            departmentNameHash = departmentName.hashCode();
        }
        // Example with workspaceId and workspaceName both "a" (hash 97), both department fields
        // null, and not verified: e = (97*31 + 97)*31 = 96224, then (96224 + 0)*31 = 2982944, and
        // the result is (2982944 + 0)*31 + 1237 = 92472501.
        return ((hashCode + departmentNameHash) * 31) + (this.isVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleWorkspaceDepartmentModel(workspaceId=");
        sb.append(this.workspaceId);
        sb.append(", workspaceName=");
        sb.append(this.workspaceName);
        sb.append(", departmentId=");
        sb.append(this.departmentId);
        sb.append(", departmentName=");
        sb.append(this.departmentName);
        sb.append(", isVerified=");
        return sb.append(this.isVerified).append(")").toString();
    }
}
