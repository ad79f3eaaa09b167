/*
 * Fills a button row with a 20dp icon, an 8dp gap and a label chosen from two observed states.
 * Because both State values are read inside invoke, the label recomposes when either one changes.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** 버튼 내용: 아이콘 + 상태에 따라 바뀌는 문구 */
internal class LinearButtonLabel(
    private val province: String,
    private val loadingState: State<Boolean>,
    private val uiState: State<ReadingUiState>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
            imageVector = Icons.Default.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = when {
                loadingState.value -> stringResource(R.string.Yf, province)
                uiState.value.isFinished -> stringResource(R.string.ge)
                else -> stringResource(R.string.Ve)
            },
            style = MaterialTheme.typography.titleSmall
        )
    }
}
