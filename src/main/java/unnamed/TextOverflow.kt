package unnamed

// Java entry points for androidx.compose.ui.text.style.TextOverflow members that Java cannot call
// by name (value-class mangled). Java holds a TextOverflow as its int value.
object TextOverflow {
    @JvmStatic @JvmName("getEllipsis_gIe3tQ8") fun getEllipsis_gIe3tQ8(): androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
}
