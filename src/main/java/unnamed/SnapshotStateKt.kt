@file:JvmName("SnapshotStateKt")

package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// Java entry points for androidx.compose.runtime.SnapshotStateKt members that Java cannot call by
// name (synthetic $default; mask bit 2 = policy left at structuralEqualityPolicy()).

fun `mutableStateOf$default`(value: Any?, policy: SnapshotMutationPolicy<Any?>?, mask: Int, marker: Any?) = mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
