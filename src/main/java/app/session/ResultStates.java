/*
 * Sentinel Symbol constants for the registered, completed, cancelled, no-result and
 * first-clause-parameter states. Each field holds its own distinct object, so the states can be
 * told apart by reference.
 */
package app.session;

import kotlinx.coroutines.internal.Symbol;

/**
 * Each token is created once, when the class loads.
 */
public abstract class ResultStates{
	public static final Symbol stateRegistered = new Symbol("STATE_REG");
	public static final Symbol stateCompleted = new Symbol("STATE_COMPLETED");
	public static final Symbol stateCancelled = new Symbol("STATE_CANCELLED");
	public static final Symbol noResult = new Symbol("NO_RESULT");
	public static final Symbol paramClause0 = new Symbol("PARAM_CLAUSE_0");

}
