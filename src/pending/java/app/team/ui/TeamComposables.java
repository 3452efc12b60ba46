package app.team.ui;

import app.compose.lambda.ComposableLambda;

public abstract class TeamComposables {

    /**
     * Kept in one static field so every use shares a single lambda instance.
     */
    public static final ComposableLambda teamMemberLambda = new ComposableLambda(RoundButtonLabelContent.INSTANCE, false, -1620864343);
}
