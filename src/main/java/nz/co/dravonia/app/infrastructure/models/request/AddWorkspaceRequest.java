/*
 * Immutable request holding a verification id, an email and a company id, plus an optional
 * position and department id. The values are fixed at construction and read only through getters;
 * the class has no setters.
 */
package nz.co.dravonia.app.infrastructure.models.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * verificationId, email and companyId pass through Intrinsics.checkNotNullParameter in the constructor. position and
 * departmentId do not, so callers may leave them null.
 */
public final class AddWorkspaceRequest {
    public static final int $stable = 0;
    private final String companyId;
    private final String departmentId;
    private final String email;
    private final String position;
    private final String verificationId;

    /**
     * The null checks run before any field is assigned. A null required argument therefore throws
     * with that argument's name, and no instance is created.
     */
    public AddWorkspaceRequest(String verificationId, String email, String companyId, String position, String departmentId) {
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        this.verificationId = verificationId;
        this.email = email;
        this.companyId = companyId;
        this.position = position;
        this.departmentId = departmentId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPosition() {
        return this.position;
    }

    public final String getVerificationId() {
        return this.verificationId;
    }
}
