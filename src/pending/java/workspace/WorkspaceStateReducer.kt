package workspace

import app.model2.HttpErrorModel

object WorkspaceStateReducer : (HttpErrorModel) -> CharSequence {
	override fun invoke(errorModel: HttpErrorModel): CharSequence {
		// Throws on a null message, so callers must filter those out first, as joinErrorMessages
		// does.
		return errorModel.message!!
	}
}
