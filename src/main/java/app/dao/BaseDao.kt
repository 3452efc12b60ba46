package app.dao

/**
 * Common base of the app's DAOs over entity type [T]. Each DAO implementation writes the given
 * entities to its table: rows that are new are inserted and rows that already exist are updated.
 */
abstract class BaseDao<T> {

    abstract suspend fun upsert(entity: T)

    abstract suspend fun upsertAll(entities: List<T>)
}
