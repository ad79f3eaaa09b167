/*
 * Stores each non-blank response's content in the shared reference, so blank responses leave the
 * last title unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class NonBlankTitleCollector(private val titleRef: Ref.ObjectRef<String?>) : FlowCollector<LlmResponse> {
    override suspend fun emit(value: LlmResponse) {
        if (value.content.isNotBlank()) titleRef.element = value.content
    }
}
