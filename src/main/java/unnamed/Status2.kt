package unnamed

/** The need that weighs most on the persona now; NONE when all are met. */
enum class Status2 { HUNGRY, TIRED, SAFE, SOCIAL, NONE }
