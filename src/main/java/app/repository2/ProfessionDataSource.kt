package app.repository2

import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

/**
 * The user's professions on the server: the categories to pick from, and adding, editing and
 * deleting the user's own profession entries. Implemented by ProfessionRepository.
 */
interface ProfessionDataSource {
    /**
     * The profession categories; empty when they could not be loaded.
     */
    suspend fun getProfessions(): List<ProfessionCategory>

    /**
     * Adds a profession entry; true when it was saved.
     */
    suspend fun addProfession(request: ProfessionRequest): Boolean

    /**
     * Replaces the profession entry [id]; true when it was saved.
     */
    suspend fun editProfession(id: String, request: ProfessionRequest): Boolean

    /**
     * Deletes the profession entry [id]; true when it was deleted.
     */
    suspend fun deleteProfession(id: String): Boolean
}
