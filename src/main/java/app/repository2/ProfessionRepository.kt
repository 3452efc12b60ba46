/*
 * Manages profession data by running every API call through safeApiCall and branching on Right for
 * success and Left for failure. getProfessions only reads: it returns the category list or, on
 * failure, logs and returns an empty list. Add and edit pass the returned Profession to the DAO's
 * deleteAndInsert and report true; on failure they log and report false. deleteProfession reports
 * its outcome the same way but passes no profession to the DAO.
 */
package app.repository2

import app.database.UserInfoDao
import app.either.Left
import app.either.Right
import app.logging.AppLogger
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.Profession

class ProfessionRepository(
    private val database: UserInfoDao,
    val api: CeloApiService
) : ProfessionDataSource, Source {

    override suspend fun getProfessions(): List<ProfessionCategory> {
        return when (val result = safeApiCall { api.getProfessionCategories() }) {
            is Right -> result.value as List<ProfessionCategory>
            is Left -> {
                AppLogger.instance.error("CELO-362 get profession list error: ${result.value}")
                // Callers get an empty list on failure, so an API error looks the same as having
                // no categories.
                listOf()
            }
        }
    }

    override suspend fun addProfession(request: ProfessionRequest): Boolean {
        return when (val result = safeApiCall { api.createProfession(request) }) {
            is Right -> {
                database.deleteAndInsert(listOf(result.value as Profession))
                true
            }
            is Left -> {
                AppLogger.instance.error("CELO-362 add new profession error: ${result.value}")
                false
            }
        }
    }

    override suspend fun editProfession(id: String, request: ProfessionRequest): Boolean {
        return when (val result = safeApiCall { api.updateProfession(id, request) }) {
            is Right -> {
                database.deleteAndInsert(listOf(result.value as Profession))
                true
            }
            is Left -> {
                AppLogger.instance.error("CELO-362 edit existing profession error: ${result.value}")
                false
            }
        }
    }

    override suspend fun deleteProfession(id: String): Boolean {
        return when (safeApiCall { api.deleteProfession(id) }) {
            is Right -> {
                // A successful delete hands deleteAndInsert an empty list. Unlike add and edit, a
                // failed delete is not logged.
                database.deleteAndInsert(listOf())
                true
            }
            is Left -> false
        }
    }
}
