package unnamed

/** Weight of a life event in her memory: everyday, notable, or life-changing. */
enum class EventScale { MICRO, MESO, MACRO }
