/*
 * Builds keys by prefixing the integer argument with media_.
 */
package app.consent5

object MediaKeyFactory : Function2<Int, String, String> {
    override fun invoke(p0: Int, p1: String): String = "media_$p0"
}
