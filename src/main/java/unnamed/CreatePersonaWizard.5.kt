/*
 * Renders the speaking-style step of the persona wizard, which has a searchable, category-grouped
 * list of style chips plus two free-text fields. The style list is built once, filtered by the
 * local search query and grouped by category, and each recomposition reads these cached results.
 * The caller owns the chip selection: the composable only reads selectedStyles and reports taps
 * through onStyleToggle. The tics and free-text fields write straight to the view model and read
 * their values back from draft.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// ========== 说话风格 ==========

@Composable
internal fun StepSpeakingStyle(
    viewModel: PersonaViewModel,
    draft: PersonaDraft,
    selectedStyles: Set<String>,
    onStyleToggle: (String) -> Unit
) {
    // The search text lives only in this composable's remembered state. It is not written to the
    // draft, so it resets when the step leaves composition.
    var query by remember { mutableStateOf("") }
    // This has no remember keys, so the options and their chip texts are computed once per
    // composition. Each Triple holds the style, its display text pair and its category.
    val allStyles = remember {
        speakingStyleOptions().map { style ->
            Triple(style, styleChipTexts(style.name, style.detail), style.category)
        }
    }
    // 按 id（忽略大小写）、显示文字或分类过滤
    val filtered = remember(query, allStyles) {
        // Trimming means a query of only spaces shows the full list instead of matching nothing.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            allStyles
        } else {
            // Only the id match ignores case. For example, the query "Calm" matches an id "calm",
            // but not a display text that reads "calm".
            allStyles.filter { (style, texts, category) ->
                style.id.contains(trimmed, ignoreCase = true) ||
                    texts.first.contains(trimmed) ||
                    texts.second.contains(trimmed) ||
                    category.contains(trimmed)
            }
        }
    }
    // groupBy keeps categories in the order they first appear in the filtered list, and keeps
    // items in their original order within each category.
    val grouped = remember(filtered) { filtered.groupBy { it.third } }

    Column {
        // 标签选择器
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.speakingStyleTitle),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.width(8.dp))
            // This chip shows the count, for example "3/7". Its click handler does nothing, and it
            // is highlighted once seven or more styles are selected.
            LinearChip(
                selected = selectedStyles.size >= 7,
                onClick = {},
                label = { Text("${selectedStyles.size}/7", style = MaterialTheme.typography.labelSmall) }
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        LinearTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.speakingStyleSearchHint)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The list height is capped at 220dp and scrolls inside that limit, so a long list does
        // not push the text fields below off screen.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 220.dp)
                .verticalScroll(rememberScrollState())
        ) {
            grouped.forEach { (category, items) ->
                Text(
                    category,
                    style = MaterialTheme.typography.labelSmall,
                    color = warmGlass.textSecondary
                )
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The destructuring takes only the style and its texts; the category is
                    // already the group header.
                    items.forEach { (style, texts) ->
                        PersonalityChip(
                            texts.first,
                            texts.second,
                            style.id in selectedStyles,
                            { onStyleToggle(style.id) },
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            // This message is only shown when no style matches the query.
            if (filtered.isEmpty()) {
                Text(
                    stringResource(R.string.speakingStyleNoResults),
                    style = MaterialTheme.typography.bodySmall,
                    color = warmGlass.textMuted,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }

        // 自定义输入
        Spacer(modifier = Modifier.height(12.dp))
        // The value comes back from draft after setTics updates the view model, so this field
        // shows whatever the view model stores.
        LinearTextField(
            value = draft.speakingTics,
            onValueChange = viewModel::setTics,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.speakingTicsLabel)
        )
        Spacer(modifier = Modifier.height(8.dp))
        LinearTextField(
            value = draft.speakingFree,
            onValueChange = viewModel::setFreeText,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.speakingFreeLabel),
            minLines = 3
        )
    }
}
