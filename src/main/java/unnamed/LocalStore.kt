package unnamed

/**
 * Persona store step of ItemRepository's save and update: hands the persona on to the account's
 * persona sync (the only persona store the app reaches with a base URL and a token).
 */
object LocalStore {
    fun store(baseUrl: String, token: String?, persona: Persona) {
        PersonaSyncManager.uploadPersona(baseUrl, token, persona, "android")
    }
}
