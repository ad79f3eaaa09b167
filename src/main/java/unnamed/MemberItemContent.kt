/*
 * Composes one member chip for the Persona at the given index of the list captured at
 * construction.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 基于索引的成员 item 渲染 */
class MemberItemContent(
    private val list: List<Persona>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val member = list[index]
        MemberChip(member)
    }
}
