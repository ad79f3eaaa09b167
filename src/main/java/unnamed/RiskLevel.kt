package unnamed

/** How much an agent-workflow tool can affect the user's device or data, from reading to acting. */
enum class RiskLevel {
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL,
}
