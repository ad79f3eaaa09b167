/*
 * Renders the voice step of persona creation: a list of voice presets narrowed by the draft's
 * gender, a speed slider, a pitch slider and a voice-clone panel. Every value shown is read from
 * PersonaDraft, and every change is written back through PersonaViewModel setters, with no local
 * copy of the selection. A SnackbarHostState and a composition-bound coroutine scope are shared:
 * the preview helper reports through the snackbar, and the same scope is passed to the clone
 * panel. The Box layers the snackbar host over the column so messages appear at its bottom edge.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Keeps no copy of the selection, so the caller must pass the draft the view model updates, or
 * taps here will not show until a new draft arrives.
 */
@Composable
public fun StepVoice(
  draft: PersonaDraft,
  viewModel: PersonaViewModel
) {
  // The context is used only to resolve string resources: titles, slider labels, icon descriptions
  // and the snackbar text.
  val ctx = LocalContext.current;
  // This scope is cancelled when the composable leaves composition, which also cancels a pending
  // snackbar or any clone-panel job started with it.
  val scope = rememberCoroutineScope();
  // region progress
  val progress = remember{SnackbarHostState()};
  // endregion progress
  // region voicePreview
  var voicePreview = rememberVoicePreview(progress = {
    scope.launch{
      // showSnackbar suspends until the message is dismissed or times out, which is why it runs in
      // a launched coroutine rather than directly in the callback.
      progress.showSnackbar(message = ctx.getString(R.string.voice_preview_message));
    };
  });
  // endregion voicePreview
  // region gender
  val gender = draft.getGender();
  // endregion gender
  // region presets
  // Only presets matching the persona's gender are offered once a gender is set
  val presets = remember(gender){
    // Because gender is the remember key, the list is rebuilt only when the gender string changes,
    // not on every slider move or selection.
    val all = VoicePresets.INSTANCE.getAllPresets();
    // A null, empty or whitespace-only gender skips filtering and offers every preset.
    if(gender.isNullOrBlank()){
      all;
    }else if(GenderRules.matches(gender)){
      // When GenderRules.matches accepts the gender, only presets whose gender equals "male"
      // exactly remain; the comparison is case-sensitive.
      all.filter(predicate = { voice ->
        voice.getGender() == "male";
      });
    }else{
      // Any other gender keeps each preset whose gender is not exactly "male", so presets with a
      // null or differently cased gender also pass.
      all.filter(predicate = { voice ->
        voice.getGender() != "male";
      });
    };
  };
  // endregion presets
  // region box
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart
  ){
    // region content
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ){
      // region preset list
      Text(
        text = ctx.getString(R.string.voice_step_title),
        style = MaterialTheme.typography.titleMedium
      );
      Spacer(modifier = Modifier.height(4.dp));
      // One ListItem per remaining preset, and an empty list leaves only the title above the
      // divider. A row counts as selected only when its id equals the draft's preset id and the
      // clone audio path is null or blank, so a stored clone recording clears every radio mark.
      for(p in presets){
        // region checked
        val checked = draft.getVoicePresetId() == p.getId() && draft.getVoiceCloneAudioPath().isNullOrBlank();
        // endregion checked
        // region isPreviewing
        val isPreviewing = voicePreview.isPreviewing(voiceId = p.getId());
        // endregion isPreviewing
        // region shape
        var shape = ShapeDefaults.Medium;
        // endregion shape
        ListItem(
          headlineContent = {
            Row(
              modifier = Modifier,
              verticalAlignment = Alignment.CenterVertically
            ){
              // Tapping the row (its clickable modifier) and tapping its radio button run the same
              // four calls: stop any preview, set the voice id, then set image path and avatar id
              // to empty strings.
              Text(
                text = p.getLabel(),
                style = MaterialTheme.typography.titleMedium
              );
            };
          },
          modifier = Modifier.clip(shape = shape).border(width = 1.dp, brush = accentTintBrush(alpha = if(checked) 0.3f else 0.12f), shape = shape).clickable(onClick = {
            voicePreview.stopPreview();
            viewModel.setVoiceId(id = p.getId());
            viewModel.setImagePath(path = "");
            viewModel.setAvatarId(id = "");
          }),
          supportingContent = {
            Text(
              text = p.getDescription(),
              color = warmGlass.textSecondary,
              style = MaterialTheme.typography.bodyMedium
            );
          },
          leadingContent = {
            Row(
              modifier = Modifier,
              verticalAlignment = Alignment.CenterVertically
            ){
              // region RadioButton
              RadioButton(
                selected = checked,
                onClick = {
                  voicePreview.stopPreview();
                  viewModel.setVoiceId(id = p.getId());
                  viewModel.setImagePath(path = "");
                  viewModel.setAvatarId(id = "");
                }
              );
              // endregion RadioButton
              // region if avatar
              val avatarAsset = p.getAvatarAsset();
              // Presets without an avatar asset show only the radio button in the leading slot.
              if(avatarAsset != null){
                var bitmap = rememberBitmapFromFile(path = "asset://${avatarAsset}");
                if(bitmap != null){
                  Spacer(modifier = Modifier.width(6.dp));
                  // Cropped into a 32dp circle so avatars of any aspect ratio fill the same round
                  // slot.
                  Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).clip(shape = CircleShape),
                    contentScale = ContentScale.Crop
                  );
                };
              };
              // endregion if avatar
            };
          },
          trailingContent = {
            // region IconButton
            IconButton(
              onClick = {
                voicePreview.removeVoice(voiceId = p.getId());
              },
              modifier = Modifier
            ){
              // region Icon
              Icon(
                imageVector = if(isPreviewing){Icons.Default.Stop;}else{Icons.Default.PlayArrow;},
                contentDescription = ctx.getString(
                  if(isPreviewing){R.string.voice_preview_stop;}else{R.string.voice_preview_play;}
                ),
                modifier = Modifier.size(24.dp),
                tint = if(isPreviewing){MaterialTheme.colorScheme.primary;}else{warmGlass.textSecondary;}
              );
              // endregion Icon
            };
            // endregion IconButton
          },
          colors = ListItemDefaults.colors(
            containerColor = if(checked){MaterialTheme.colorScheme.primary.copy(alpha = 0.12f);}else{warmGlass.surface;}
          )
        );
      };
      // endregion preset list
      // region divider
      LinearDivider(modifier = Modifier);
      // endregion divider
      // region tuning sliders
      Text(
        text = ctx.getString(R.string.voice_speed_label),
        color = warmGlass.textSecondary,
        style = MaterialTheme.typography.titleSmall
      );
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ){
        // The min and max labels take only their text width; Modifier.weight(1f) gives the slider
        // all remaining row space.
        Text(
          text = ctx.getString(R.string.voice_speed_min),
          style = MaterialTheme.typography.bodyMedium
        );
        // steps = 29 gives 31 stops from 0.5 to 2.0, in increments of 0.05 (1.5 / 30). For
        // example, 0.5 + 10 × 0.05 = 1.0, so normal speed is a reachable stop.
        Slider(
          modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
          value = draft.getVoiceSpeed(),
          onValueChange = {
            viewModel.setSpeed(speed = it);
          },
          valueRange = 0.5f..2f,
          steps = 29
        );
        Text(
          text = ctx.getString(R.string.voice_speed_max),
          style = MaterialTheme.typography.bodyMedium
        );
        Spacer(modifier = Modifier.width(8.dp));
        // Formatted with the default locale, so 1.25 shows as "1.25x", or as "1,25x" where a comma
        // is the decimal mark.
        Text(
          text = String.format(
            Locale.getDefault(),
            "%.2f",
            draft.getVoiceSpeed()
          ) + "x",
          style = MaterialTheme.typography.labelSmall
        );
      };
      Text(
        text = ctx.getString(R.string.voice_pitch_label),
        color = warmGlass.textSecondary,
        style = MaterialTheme.typography.titleSmall
      );
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ){
        Text(
          text = ctx.getString(R.string.voice_pitch_min),
          style = MaterialTheme.typography.bodyMedium
        );
        // steps = 5 splits 0.96 to 1.08 into six intervals of 0.02, giving the stops 0.96, 0.98,
        // 1.00, 1.02, 1.04, 1.06 and 1.08.
        Slider(
          modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
          value = draft.getVoicePitch(),
          onValueChange = {
            viewModel.setVolume(volume = it);
          },
          valueRange = 0.96f..1.08f,
          steps = 5
        );
        Text(
          text = ctx.getString(R.string.voice_pitch_max),
          style = MaterialTheme.typography.bodyMedium
        );
        Spacer(modifier = Modifier.width(8.dp));
        // Uses the same two-decimal readout as speed, so 1.02 shows as "1.02x". The clone panel
        // below gets the shared scope and sends its avatar and image choices to the same
        // view-model setters that preset selection clears.
        Text(
          text = String.format(
            Locale.getDefault(),
            "%.2f",
            draft.getVoicePitch()
          ) + "x",
          style = MaterialTheme.typography.labelSmall
        );
      };
      // endregion tuning sliders
      // region divider
      LinearDivider(modifier = Modifier);
      // endregion divider
      // region VoiceClonePanel
      VoiceClonePanel(
        voiceCloneId = draft.getVoiceCloneId(),
        voiceCloneAudioPath = draft.getVoiceCloneAudioPath(),
        readSetting = {
          viewModel.readSetting(key = it);
        },
        getCurrentUserId = {
          viewModel.getCurrentUserId();
        },
        onSet = {
          viewModel.setAvatarId(id = it);
        },
        setImagePath = {
          viewModel.setImagePath(path = it);
        },
        scope = scope
      );
      // endregion VoiceClonePanel
    };
    // endregion content
    // region snackbar host
    AnaiSnackbarHost(
      hostState = progress,
      modifier = Modifier.align(Alignment.BottomCenter)
    );
    // endregion snackbar host
  };
  // endregion box
}
