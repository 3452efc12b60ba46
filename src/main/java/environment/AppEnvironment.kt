package environment

import config.HttpConfig

/**
 * The backend the app talks to. Its host is a setting: the system property `app.backend.url`
 * (the start command and the tests point it at the backend stand-in on this machine).
 */
object AppEnvironment {
    private val host: String = System.getProperty("app.backend.url", "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }

    @JvmStatic
    val httpConfig: HttpConfig = HttpConfig(apiUrl = host, authUrl = host, url = host + "hub")
}
