package app.dao;

/**
 * The abstract DAO type of the feature flags table (FeatureEntity rows); AppDatabase implements
 * it. It declares no members of its own: its callers use AppDatabase's statements and adapters.
 */
public abstract class FeatureDao extends BaseDao {
}
