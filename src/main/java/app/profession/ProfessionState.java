package app.profession;

/**
 * State and actions of the profession screen (ProfessionViewModel): ProfessionLoadingState,
 * ProfessionErrorState, ProfessionSuccess, and the VerifyProfessionAction request.
 */
public abstract class ProfessionState {
}
