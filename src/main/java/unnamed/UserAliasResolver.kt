package unnamed

/**
 * The name the persona calls the user by: the `userAlias` in the persona's vibe JSON, else
 * [userName] when given, else the default address derived from the vibe.
 */
class UserAliasResolver {
    fun resolve(persona: Persona?, userName: String? = null): String {
        if (persona == null) return userName ?: ""
        return PlaceholderResolver.instance.getUserAlias(persona.vibe)
            ?: userName
            ?: PlaceholderResolver.instance.resolveUserName(persona.vibe)
    }
}
