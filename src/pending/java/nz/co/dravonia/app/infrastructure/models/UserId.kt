package nz.co.dravonia.app.infrastructure.models

import Y7.b_2

/**
 * A single-field holder whose value carries the "userId" key.
 */
data class UserId(@field:b_2("userId") val userId: String)
