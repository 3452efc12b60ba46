package app.preferences

object EntryFormatter :
    (
        Map.Entry<AnalyticsProvider, *>
    ) -> String {

    /**
     * Indents each entry by two spaces; the value prints through its toString, and null prints as
     * "null".
     */
    override fun invoke(entry: Map.Entry<AnalyticsProvider, *>) = "  ${entry.key.name} = ${entry.value}"
}
