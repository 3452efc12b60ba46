package app.connection;

/**
 * Local store of the user's limits; the UserLimitsRepository behind it holds the UserLimitsEntity
 * DAO. It declares nothing, so callers reach the DAO through the implementation.
 */
public interface UserLimitsLocalSource {
}
