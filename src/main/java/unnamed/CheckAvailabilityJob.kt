/*
 * Reports whether the persona's avatar passes the availability check.
 */
package unnamed

suspend fun checkAvailabilityJob(chat: ChatViewModel, persona: Persona): Boolean =
    AvailabilityChecker.check(chat.appContext, persona.avatarUri)
