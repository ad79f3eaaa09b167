/*
 * Sets the HTTP request timeout based on the configured purpose.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig

class TimeoutConfigBlock(private val config: AgentConfig) : (HttpTimeoutConfig) -> Unit {
  // agent-creation 请求使用更长的超时
  fun configureTimeout(timeout: HttpTimeoutConfig) {
    // 480 seconds for agent-creation, 150 seconds for every other purpose.
    timeout.requestTimeoutMillis = if (config.purpose == "agent-creation") 480_000L else 150_000L
  }

  override fun invoke(builder: HttpTimeoutConfig) {
    configureTimeout(builder)
  }
}
