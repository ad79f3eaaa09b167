package unnamed

/** Where city events reach the chat pipeline; SendMessagePipeline holds it and calls no member yet. */
interface CityEventPort

/** The app's [CityEventPort]. */
class CityEventPortImpl : CityEventPort
