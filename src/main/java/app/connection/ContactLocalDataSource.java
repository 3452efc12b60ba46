package app.connection;

/**
 * Local store of the user's contacts; ContactRepositoryImpl holds the contact DAO behind it. It
 * declares nothing, so callers reach the DAO through the implementation.
 */
public interface ContactLocalDataSource {
}
