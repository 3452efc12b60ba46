package app.repository2

class LoadProfessionCoroutine(
    private val repository: UserStatusRepository,
    private val professionId: String,
) {

    suspend operator fun invoke(): Result<List<PresenceDto>> {
        // The API Result is returned as is, so the caller handles any failure.
        return repository.api.getProfession(professionId)
    }
}
