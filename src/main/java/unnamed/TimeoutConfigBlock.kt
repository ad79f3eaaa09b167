package unnamed

class TimeoutConfigBlock(private val config: AgentConfig) : (xU.a) -> Unit {
  // agent-creation 请求使用更长的超时
  fun configureTimeout(timeout: xU.a) {
    // Only an exact "agent-creation" match gets 480_000. Every other purpose gets 150_000.
    timeout.g(if (config.purpose == "agent-creation") 480_000L else 150_000L)
  }

  override fun invoke(builder: xU.a) {
    configureTimeout(builder)
  }
}
