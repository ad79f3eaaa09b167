/*
 * Lets the user pick a voice for a persona draft, either the cloned voice set up through
 * VoiceClonePanel or one of the preset voices listed below it. Clone id and audio path are read
 * from the draft and written back through personaViewModel. The caller's MutableState holders
 * carry the rest. wizardOpen is set false by the header button, the clone button and any preset
 * row click. voiceIdState holds the chosen preset id and is emptied whenever the clone id or path
 * changes. visibleState mirrors the clone panel's visibility and gates the clone button.
 * avatarKeyState is cleared when the avatar's gender does not match the picked voice.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonPin
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * scope is only handed on to VoiceClonePanel, and voices are drawn as rows in list order.
 */
@Composable
fun CreatePersonaWizardContent(
    draft: PersonaDraft,
    scope: CoroutineScope,
    voices: List<VoicePreset>,
    wizardOpen: MutableState<Boolean>,
    personaViewModel: PersonaEditorViewModel,
    voiceViewModel: VoicePreview,
    voiceIdState: MutableState<String>,
    visibleState: MutableState<Boolean>,
    avatarKeyState: MutableState<String>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.voice_picker_title),
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.titleMedium,
            )
            // The header icon button closes the picker without touching any selection or draft
            // value.
            IconButton(
                onClick = { wizardOpen.value = false },
                content = { Icon(Icons.Default.PersonPin, null) },
            )
        }

        Spacer(
            modifier = Modifier.height(8.dp),
        )

        // Scrollable body, height-capped so the picker content scrolls
        // inside this fixed-max-height column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 420.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Voice cloning panel
            val cloneId = draft.getVoiceCloneId()
            val audioPath = draft.getVoiceCloneAudioPath()
            // The clone counts as ready only when both its id and audio path are non-blank; this
            // one flag drives both the hint below and whether the clone button is enabled.
            val isVoiceReady = cloneId.isNotBlank() && audioPath.isNotBlank()

            // Both change callbacks write to the view model and then empty voiceIdState, so any
            // preset choice is dropped as soon as the clone id or audio path changes; panel
            // visibility reports go straight into visibleState.
            VoiceClonePanel(
                voiceId = cloneId,
                audioPath = audioPath,
                selectVoiceRecording = { personaViewModel.selectVoiceRecording() },
                stopAudioPlaybackOut = { personaViewModel.stopAudioPlayback() },
                onVoiceIdChanged = { id ->
                    personaViewModel.setVoiceCloneId(id)
                    voiceIdState.value = ""
                },
                onAudioPathChanged = { path ->
                    personaViewModel.setVoiceCloneAudioPath(path)
                    voiceIdState.value = ""
                },
                coroutineScope = scope,
                onPanelVisibilityChange = { visibleState.value = it },
            )
            if (!isVoiceReady) {
                Text(
                    text = stringResource(R.string.voice_clone_required_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = warmGlass.textMuted,
                )
            }

            // Enabled only while the clone is ready and the clone panel does not report itself
            // visible; clicking just closes the picker, because the clone values were already
            // written through the panel callbacks.
            LinearButton(
                onClick = { wizardOpen.value = false },
                modifier = Modifier.fillMaxWidth(),
                enabled = isVoiceReady && !visibleState.value,
                content = { Text("Use cloned voice") },
            )

            LinearDivider()
            Spacer(
                modifier = Modifier.height(2.dp),
            )

            for (voice in voices) {
                // A preset shows as selected only while no clone id exists, so with voiceIdState
                // "x" and cloneId "abc" the row for "x" stays unselected.
                val selected = voiceIdState.value == voice.id && cloneId.isBlank()
                // Chooses the Stop or PlayArrow icon and its tint for this row's trailing button.
                val isPlaying = voiceViewModel.isPlaying(voice.id)
                val rowBg = if (selected) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                } else warmGlass.surface
                // Selected rows get the full accent border and a primary background at 0.12 alpha;
                // other rows keep the surface colour with an accent tint border at the same 0.12
                // alpha.
                val borderBrush = if (selected) {
                    accentBrush()
                } else {
                    accentTintBrush(0.12f)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RowShape)
                        .background(rowBg)
                        .border(1.dp, borderBrush, RowShape)
                        .clickable {
                            // Steps run in this order: the preview is stopped first, then the
                            // preset id is stored, the persona image path and avatar id are
                            // emptied, the avatar key is checked, and the picker closes last.
                            voiceViewModel.stopPreview()
                            voiceIdState.value = voice.id
                            personaViewModel.setImagePath("")
                            personaViewModel.setAvatarId("")
                            // Drop the chosen avatar when its gender doesn't
                            // match the gender of the picked voice.
                            if (avatarKeyState.value.isNotBlank()) {
                                // A key not found in the catalog leaves cur null, so
                                // cur?.getGender() is null; that differs from any non-null voice
                                // gender, and the key is then cleared as well.
                                val cur = AvatarCatalog.getModels().firstOrNull { it.getKey() == avatarKeyState.value }
                                if (cur?.getGender() != voice.gender) {
                                    avatarKeyState.value = ""
                                }
                            }
                            wizardOpen.value = false
                        }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With onClick null the radio button is display-only, and the row's clickable
                    // handles selection.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                    )
                    val avatarAsset = voice.avatarAsset
                    if (avatarAsset != null) {
                        val bitmap = ("asset://${avatarAsset}").rememberBitmapFromFile()
                        if (bitmap != null) {
                            Spacer(
                                modifier = Modifier.width(8.dp),
                            )
                            Image(
                                bitmap = bitmap,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    Spacer(
                        modifier = Modifier.width(6.dp),
                    )
                    // weight(1f) gives the text column all remaining width, which pushes the
                    // trailing icon button to the row's end edge; the label is cut to one line and
                    // the description to two, both with an ellipsis.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = voice.fetchChipLabel(),
                                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        Text(
                            text = voice.description,
                            color = warmGlass.textMuted,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The icon shows Stop in the primary colour while this voice is reported as
                    // playing, and PlayArrow in the muted colour otherwise.
                    IconButton(
                        onClick = {
                            voiceViewModel.deleteVoice(voice.id)
                        },
                        content = {
                            Icon(
                                imageVector = if (isPlaying) Icons.Default.Stop else Icons.Default.PlayArrow,
                                contentDescription = stringResource(
                                    R.string.voice_preview_toggle,
                                ),
                                tint = if (isPlaying) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    warmGlass.textMuted
                                },
                            )
                        },
                    )
                }
            }
        }
    }
}
