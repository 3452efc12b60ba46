package app.session;

import app.common.NamedToken;

/**
 * Each token is created once, when the class loads, and each is constructed with the same second
 * argument, 2.
 */
public abstract class ResultStates{
	public static final NamedToken stateRegistered = new NamedToken("STATE_REG", 2);
	public static final NamedToken stateCompleted = new NamedToken("STATE_COMPLETED", 2);
	public static final NamedToken stateCancelled = new NamedToken("STATE_CANCELLED", 2);
	public static final NamedToken noResult = new NamedToken("NO_RESULT", 2);
	public static final NamedToken paramClause0 = new NamedToken("PARAM_CLAUSE_0", 2);

}
