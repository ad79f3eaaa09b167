package unnamed

/** Reading a persona's gender label ("男"/"male"/"m" is male) and its pet-like vibes. */
object GenderRules {
    /** The pronoun for a gender label: 他 for a male label, else 她. */
    fun parse(gender: String): String = if (isMale(gender)) "他" else "她"

    private val maleLabels = setOf("男", "male", "m", "boy", "man")

    @JvmStatic
    fun isMale(gender: String?): Boolean = gender?.trim()?.lowercase() in maleLabels

    /** The voice step's name for isMale: a male gender offers the male voices only. */
    fun matches(gender: String?): Boolean = isMale(gender)

    /** A male persona calls the user by an affectionate name rather than "主人". */
    fun usesAffectionateAddress(aiGender: String?): Boolean = isMale(aiGender)

    /** The vibe describes a pet (its text names one). */
    fun isPetVibe(vibe: String): Boolean = "宠物" in vibe || "\"pet\"" in vibe
}
