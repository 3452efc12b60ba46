package config

/**
 * Where the app reaches its backend: [apiUrl] for the REST API (CeloApiService, media URLs),
 * [authUrl] for sign-in tokens (AuthApi) and [url] for the realtime hub (SignalR). Retrofit needs the
 * first two to end in '/'.
 */
class HttpConfig(val apiUrl: String, val authUrl: String, val url: String)
