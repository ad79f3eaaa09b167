package chat.anai.app

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the stand-in backend before the first test class: the application, created before each test, reads
 * the backend's address once (ApiEndpoints), so it must be set before any test runs, whatever the order.
 */
class TestBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        TestBackend.url
    }
}
