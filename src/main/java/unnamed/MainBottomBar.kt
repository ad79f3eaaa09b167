package unnamed

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The tab bar of the main destinations; the home screen brings its own dock, so it may hide. */
@Composable
fun MainBottomBar(selectedIndex: Int, visible: Boolean, onSelect: (Int) -> Unit) {
    if (!visible) return
    NavigationBar {
        for (index in 0..4) {
            val destination = Destination.Companion().fromIndex(index) ?: continue
            NavigationBarItem(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                icon = {},
                label = { Text(destination.route) },
            )
        }
    }
}
