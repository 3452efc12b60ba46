/*
 * Queues string pairs through addPair, then build copies them into a map, clears the queue and
 * wraps the map as WorkManager Data.
 */
package nz.co.dravonia.app.infrastructure.utils

import androidx.work.Data

@Suppress("UNCHECKED_CAST")
class ParamsBuilder {
    private val pairs = ArrayList<Pair<String, Any>>()
    fun addPair(name: String, value: String) {
        this.pairs.add(name to value)
    }
    fun build(): Data {
        val map = HashMap<String, Any>()
        // A repeated name keeps its last value, since later puts overwrite the map entry.
        for ((key, value) in pairs) {
            when (value) {
                is String -> map[key] = value.toString()
                is Boolean -> map[key] = value
                is Int -> map[key] = value
                is Double -> map[key] = value
                is Long -> map[key] = value
                is Float -> map[key] = value
            }
        }
        pairs.clear()
        val data = Data(map)
        Data.toByteArrayInternal(data)
        return data
    }
}
