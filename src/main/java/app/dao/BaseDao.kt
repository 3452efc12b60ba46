package app.dao

/**
 * Common base of the app's DAOs over entity type [T]. Each DAO implementation writes the given
 * entities to its table: rows that are new are inserted and rows that already exist are updated.
 * A DAO implementation overrides at least one of the two writes; the other one falls back to it.
 */
abstract class BaseDao<T> {

    /** Writes one entity, as a list of one through [upsertAll]. */
    open suspend fun upsert(entity: T) {
        upsertAll(listOf(entity))
    }

    /** Writes each entity in turn through [upsert]. */
    open suspend fun upsertAll(entities: List<T>) {
        for (entity in entities) {
            upsert(entity)
        }
    }
}
