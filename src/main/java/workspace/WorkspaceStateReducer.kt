/*
 * Maps an error response to its message. The !! throws on a null message, so callers such as
 * joinErrorMessages filter those out first.
 */
package workspace

import nz.co.dravonia.app.clean.data.model.response.HttpErrorResponse

object WorkspaceStateReducer : (HttpErrorResponse) -> CharSequence {
	override fun invoke(errorModel: HttpErrorResponse): CharSequence {
		return errorModel.message!!
	}
}
