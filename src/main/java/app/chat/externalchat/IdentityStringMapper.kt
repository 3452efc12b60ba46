package app.chat.externalchat

/** Identity mapper for converting String -> String. */
class IdentityStringMapper private constructor() : (String) -> String {

    /**
     * The constructor is private, so IDENTITY is the only instance.
     */
    companion object {
        val IDENTITY = IdentityStringMapper()
    }

    override fun invoke(value: String): String {
        return value
    }
}
