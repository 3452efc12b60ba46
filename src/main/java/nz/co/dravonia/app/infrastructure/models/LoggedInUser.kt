/*
 * One shared, mutable user id, empty at start and after clearUserId.
 */
package nz.co.dravonia.app.infrastructure.models

object LoggedInUser {
    var userId: String = ""

    fun clearUserId() {
        userId = ""
    }
}
