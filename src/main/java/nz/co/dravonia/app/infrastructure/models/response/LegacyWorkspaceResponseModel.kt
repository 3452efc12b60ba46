/*
 * Holds a company's name and id, with an optional department, join and leave times kept as
 * strings, position, email, and claims.
 */
package nz.co.dravonia.app.infrastructure.models.response

/**
 * Only companyName, companyId and isActive are non-null, and VerificationStatus resolves from this
 * package because it is not imported.
 */
data class LegacyWorkspaceResponseModel(
  val companyName: String,
  val companyId: String,
  val departmentId: String?,
  val departmentName: String?,
  val joinedOnUtc: String?,
  val leftOnUtc: String?,
  val position: String?,
  val email: String?,
  val isActive: Boolean,
  val verificationStatus: VerificationStatus?,
  val claims: Map<String, String>?,
)
