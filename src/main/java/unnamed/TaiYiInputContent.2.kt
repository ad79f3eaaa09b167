/*
 * Builds the reading input form, choosing its fields by comparing uiState.value.readingSubject
 * with "AI" and "human". Two chips set that subject. In AI mode the form shows a persona dropdown
 * when personas exist, plus name and contact fields. In human mode it shows gender chips, birth
 * date and time pickers and a province dropdown. Any other subject value shows only the title and
 * the chips. Values are read from uiState and edits go to FortuneViewModel setters. The only local
 * state is whether each dropdown is open.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/**
 * The opt-in is needed because ExposedDropdownMenuBox is experimental in Material 3. loadingState
 * is read only for isLoading, and every shown value comes from uiState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaiYiInputContent(
    uiState: State<ReadingUiState>,
    viewModel: FortuneViewModel,
    loadingState: State<ReadingUiState>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // 标题
        Text(stringResource(R.string.taiyi_mode_title), style = MaterialTheme.typography.titleMedium)

        // 选择模式：AI 或 人类（按钮组）
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second chip displays 人类 but stores "human". The branches below test these stored
            // strings, so changing a literal here means changing the matching checks too.
            LinearChip(
                selected = uiState.value.readingSubject == "AI",
                onClick = { viewModel.setReadingSubject("AI") },
                label = { Text("AI") }
            )
            LinearChip(
                selected = uiState.value.readingSubject == "human",
                onClick = { viewModel.setReadingSubject("human") },
                label = { Text("人类") }
            )
        }

        // 仅在 AI 模式下，显示可选的“人”下拉
        if (uiState.value.readingSubject == "AI" && uiState.value.personas.isNotEmpty()) {
            // remember sits inside the if, so this flag is forgotten when AI mode is left or
            // personas becomes empty. The menu then starts closed again.
            var expanded by remember { mutableStateOf(false) }
            // Takes the first persona whose id equals selectedPersonaId. A null id, or one with no
            // match, yields null, and the field shows an empty string.
            val selectedPerson = uiState.value.personas.firstOrNull { it.id == uiState.value.selectedPersonaId }
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                // The field only displays the chosen name. It is read-only and disabled, and
                // onValueChange discards input, so a persona can be picked only from the menu
                // items.
                TextField(
                    value = selectedPerson?.name ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    readOnly = true,
                    enabled = false,
                    label = { Text("选择人") },
                    placeholder = { Text("请选择要参考八字的人") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = expanded
                        )
                    },
                    shape = MaterialTheme.shapes.small,
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = warmGlass.surface,
                        unfocusedContainerColor = warmGlass.surface,
                        focusedIndicatorColor = accentTint(1f),
                        unfocusedIndicatorColor = accentTint(0.12f)
                    )
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Adds one item per persona, in list order. Picking an item sends its id to
                    // selectPersona and closes the menu. The field then updates from the next
                    // uiState value.
                    uiState.value.personas.forEach { p ->
                        DropdownMenuItem(
                            text = { Text(p.name) },
                            onClick = {
                                viewModel.selectPersona(p.id)
                                expanded = false
                            }
                        )
                    }
                }
            }
            // 推导信息展示（若已选择）
            if (selectedPerson != null) {
                // Gets companionGender from uiState and an empty string as its second argument.
                // selectedPerson serves only as the condition.
                TaiYiDerivedAiInfo(uiState.value.companionGender, "")
            }
        }

        // AI 分支的姓名与联系方式
        if (uiState.value.readingSubject == "AI") {
            // This block does not depend on the persona check above, so name and contact appear in
            // AI mode even when personas is empty.
            LinearDivider()
            Text(stringResource(R.string.taiyi_ai_info_title), style = MaterialTheme.typography.titleMedium)
            // Name and contact are the only controls disabled while isLoading is true. Chips,
            // pickers and dropdowns stay usable during loading.
            OutlinedTextField(value = uiState.value.partnerName,
                onValueChange = { viewModel.setPartnerName(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loadingState.value.isLoading,
                label = { Text("姓名") },
                placeholder = { Text("例如：张三") },
                singleLine = true,
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = warmGlass.surface,
                    unfocusedContainerColor = warmGlass.surface,
                    focusedBorderColor = accentTint(1f),
                    unfocusedBorderColor = accentTint(0.12f)
                ))
            // Each keystroke goes straight to setContact, with no local copy. The field shows
            // whatever uiState.contact holds afterwards.
            OutlinedTextField(value = uiState.value.contact,
                onValueChange = { viewModel.setContact(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !loadingState.value.isLoading,
                label = { Text("联系方式") },
                placeholder = { Text("手机号/微信/邮箱（可选）") },
                singleLine = true,
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = warmGlass.surface,
                    unfocusedContainerColor = warmGlass.surface,
                    focusedBorderColor = accentTint(1f),
                    unfocusedBorderColor = accentTint(0.12f)
                ))
        }

        // 人类模式：性别、日期、时间与省份
        if (uiState.value.readingSubject == "human") {
            // The human branch edits gender, birthDate, birthTime and birthProvince. These are
            // separate from the partner fields that SettingsPanelContent edits.
            LinearDivider()
            Text(stringResource(R.string.taiyi_human_info_title), style = MaterialTheme.typography.titleMedium)
            // 性别 select
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Follows the same exact-match rule as the other chips: an unset or unknown gender
                // selects neither chip.
                LinearChip(
                    selected = uiState.value.gender == "男",
                    onClick = { viewModel.setGender("男") },
                    label = { Text("男") }
                )
                LinearChip(
                    selected = uiState.value.gender == "女",
                    onClick = { viewModel.setGender("女") },
                    label = { Text("女") }
                )
            }
            TaiYiDatePicker(stringResource(R.string.taiyi_birth_date), uiState.value.birthDate, viewModel::setBirthDate)
            TaiYiTimePicker(stringResource(R.string.taiyi_birth_time), uiState.value.birthTime, viewModel::setBirthTime)
            // 城市 select
            var cityExpanded by remember { mutableStateOf(false) }
            // Menu order follows this list, and each entry is stored exactly as written. The list
            // is rebuilt on every recomposition.
            val provinces = listOf(
                "北京", "上海", "天津", "重庆", "广东", "浙江", "江苏",
                "四川", "湖北", "湖南", "福建", "山东", "河南", "河北",
                "陕西", "辽宁", "吉林", "黑龙江", "安徽", "江西", "山西", "广西",
                "云南", "贵州", "甘肃", "内蒙古", "新疆", "西藏", "宁夏", "青海",
                "海南", "台湾", "香港", "澳门"
            )
            ExposedDropdownMenuBox(
                expanded = cityExpanded,
                onExpandedChange = { cityExpanded = it }
            ) {
                // Shows birthProvince verbatim, with no lookup, so a value missing from provinces
                // still displays. This field uses the default dropdown colors rather than the
                // warmGlass colors.
                TextField(
                    value = uiState.value.birthProvince,
                    onValueChange = { /* no-op */ },
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    readOnly = true,
                    enabled = false,
                    label = { Text("省份") },
                    placeholder = { Text("请选择") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = cityExpanded
                        )
                    },
                    shape = MaterialTheme.shapes.small,
                    singleLine = true,
                    colors = ExposedDropdownMenuDefaults.textFieldColors()
                )
                ExposedDropdownMenu(
                    expanded = cityExpanded,
                    onDismissRequest = { cityExpanded = false }
                ) {
                    // Picking a province stores its text and collapses the menu. Dismissing the
                    // menu leaves birthProvince unchanged.
                    provinces.forEach { province ->
                        DropdownMenuItem(
                            text = { Text(province) },
                            onClick = {
                                viewModel.setBirthProvince(province)
                                cityExpanded = false
                            }
                        )
                    }
                }
            }
        }
    }
}
