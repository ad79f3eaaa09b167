/*
 * Draws a text field composable that wraps OutlinedTextField with a one-unit border whose tint
 * brightens on focus, theme-derived colors and text style, and optional label and placeholder
 * slots. Each call opens a restart group and folds per-parameter change bits into dirty and
 * dirty1. It then either skips the body or resolves omitted parameters from the defaults mask and
 * emits the field. A remembered InteractionSource feeds both the border's focus check and the
 * field itself. On exit a restart lambda is registered so the composer can run the function again
 * with the same arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class LinearTextFieldKt {
    /**
     * changed and changed1 carry caller change bits in three-bit slots, one slot per parameter.
     * defaults has one bit per parameter in declaration order, with 1 for value, 4 for modifier,
     * 16 for label and so on. For example, defaults = 4 | 16 makes the body use Modifier.Companion
     * and a null label.
     */
    public static final void LinearTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, String label,
            String placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, int maxLines,
            TextFieldStyle textFieldStyle, boolean isError, TextFieldShape textFieldShape, TextFieldColors textFieldColors,
            Composer composer, int changed, int changed1, int defaults) {
        // The copies start from the caller's bits; slots the caller left at zero are filled in
        // below by asking the composer.
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer groupComposer = composer.startRestartGroup(1501001731);
        // Record for each parameter whether it is defaulted, static or changed
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // The value slot is masked by 14. When the caller left it zero, the composer compares
            // against the stored value and writes 4 if it changed or 2 if not, while an omitted
            // parameter writes 6. Each later parameter repeats this pattern three bits higher.
            dirty = changed | (groupComposer.changed(value) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // Function parameters use changedInstance, which compares by identity rather than
            // equality.
            dirty |= groupComposer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= groupComposer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 7168) == 0) {
            dirty |= groupComposer.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= groupComposer.changed(label) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= groupComposer.changed(placeholder) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 0x180000;
        } else if ((3670016 & changed) == 0) {
            dirty |= groupComposer.changedInstance(leadingIcon) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 0xc00000;
        } else if ((29360128 & changed) == 0) {
            dirty |= groupComposer.changedInstance(trailingIcon) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 0x6000000;
        } else if ((234881024 & changed) == 0) {
            dirty |= groupComposer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= groupComposer.changed(maxLines) ? 536870912 : 268435456;
        }
        // dirty is full after maxLines, so dirty1 restarts the slot layout at the lowest slot for
        // textFieldStyle and the three parameters after it.
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (groupComposer.changed(textFieldStyle) ? 4 : 2);
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= groupComposer.changed(isError) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= groupComposer.changed(textFieldShape) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 7168) == 0) {
            dirty1 |= groupComposer.changed(textFieldColors) ? 2048 : 1024;
        }
        // These locals hold the arguments actually used, so both branches can hand the same values
        // to the restart lambda at the end.
        Modifier currentModifier;
        String currentLabel;
        String currentPlaceholder;
        Function2 currentTrailingIcon;
        TextFieldStyle currentTextFieldStyle;
        TextFieldShape currentTextFieldShape;
        TextFieldColors currentTextFieldColors;
        Function2 currentLeadingIcon;
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x16db) == 1170 && groupComposer.getSkipping()) {
            // Skipping keeps the previous output; the raw arguments are still copied so the
            // restart lambda captures them.
            groupComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentLabel = label;
            currentPlaceholder = placeholder;
            currentTrailingIcon = trailingIcon;
            currentTextFieldStyle = textFieldStyle;
            currentTextFieldShape = textFieldShape;
            currentTextFieldColors = textFieldColors;
            currentLeadingIcon = leadingIcon;
        } else {
            // Defaults are resolved only on this branch: an omitted modifier becomes
            // Modifier.Companion, enabled true, label, placeholder and icons null, singleLine
            // true, maxLines 1, isError false, and style, shape and colors their companion
            // defaults. For example, defaults = 512 forces maxLines to 1 whatever value was
            // passed.
            if ((defaults & 4) != 0) {
                currentModifier = Modifier.Companion;
            } else {
                currentModifier = modifier;
            }
            if ((defaults & 8) != 0) {
                enabled = true;
            }
            String labelOrDefault = (defaults & 16) != 0 ? null : label;
            String placeholderOrDefault = (defaults & 32) != 0 ? null : placeholder;
            if ((defaults & 64) != 0) {
                currentLeadingIcon = null;
            } else {
                currentLeadingIcon = leadingIcon;
            }
            if ((defaults & 128) != 0) {
                currentTrailingIcon = null;
            } else {
                currentTrailingIcon = trailingIcon;
            }
            if ((defaults & 256) != 0) {
                singleLine = true;
            }
            if ((defaults & 512) != 0) {
                maxLines = 1;
            }
            if ((defaults & 1024) != 0) {
                currentTextFieldStyle = TextFieldStyle.Companion.getDefault();
            } else {
                currentTextFieldStyle = textFieldStyle;
            }
            if ((defaults & 2048) != 0) {
                isError = false;
            }
            if ((defaults & 4096) != 0) {
                currentTextFieldShape = TextFieldShape.Companion.getDefault();
            } else {
                currentTextFieldShape = textFieldShape;
            }
            if ((defaults & 8192) != 0) {
                currentTextFieldColors = TextFieldColors.Companion.getDefault();
            } else {
                currentTextFieldColors = textFieldColors;
            }
            // Tracing runs only while a trace is active, and each start is paired with
            // traceEventEnd after the field is emitted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1501001731, dirty, dirty1, "com.example.client.ui.components.linear.LinearTextField (LinearTextField.kt:49)");
            }
            // The replaceable group brackets the remember step. The first composition creates and
            // stores an InteractionSource, and later passes get the same one back, so focus
            // tracking is not reset by recomposition.
            groupComposer.startReplaceableGroup(576264340);
            Object remembered = groupComposer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceFactory.create();
                groupComposer.updateRememberedValue(remembered);
            }
            InteractionSource interactionSource = (InteractionSource) remembered;
            groupComposer.endReplaceableGroup();
            // Focus is read from the same source later passed to OutlinedTextField, so the border
            // tint uses alpha 0.55 while the field is focused and 0.12 otherwise.
            Modifier borderedModifier = BorderModifier.border(currentModifier, Dimens.dp(1), ThemeColors.accentTintBrush(readState(InteractionSourceKt.collectIsFocusedAsState(interactionSource, groupComposer, 6)) ? 0.55f : 0.12f, groupComposer, 0), ShapeDefaults.getShape());
            // The resolved label is copied into a local so the LabelContent class below can
            // capture it.
            String labelText = labelOrDefault;
            final class LabelContent extends FunctionBase implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The slot is skipped only when its change bits read as unchanged and the
                    // composer allows skipping; otherwise the label text is drawn with default
                    // text settings.
                    if ((innerChanged & 11) != 2 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1882831657, innerChanged, -1, "com.example.client.ui.components.linear.LinearTextField.<anonymous>.<anonymous> (LinearTextField.kt:60)");
                        }
                        TextKt.Text__4IGK_g(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, innerComposer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                }

                public LabelContent() {
                    super(2);
                }
            }
            // A null label yields a null slot, so OutlinedTextField shows no label.
            // rememberComposableLambda keeps one lambda per key across recompositions.
            ComposableLambda labelContent = labelText != null ? ComposeUtilsKt.rememberComposableLambda(groupComposer, 1882831657, true, new LabelContent()) : null;
            String placeholderText = placeholderOrDefault;
            final class PlaceholderContent extends FunctionBase implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 11) != 2 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1762734569, innerChanged, -1, "com.example.client.ui.components.linear.LinearTextField.<anonymous>.<anonymous> (LinearTextField.kt:61)");
                        }
                        // Unlike the label, the placeholder text takes the theme's muted text
                        // color.
                        TextKt.Text__4IGK_g(placeholderText, null, ThemeColors.getWarmGlass(innerComposer, 0).getTextMuted(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131066);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                }

                public PlaceholderContent() {
                    super(2);
                }
            }
            // The same null rule applies: no placeholder text means no placeholder slot.
            ComposableLambda placeholderContent = placeholderText != null ? ComposeUtilsKt.rememberComposableLambda(groupComposer, 1762734569, true, new PlaceholderContent()) : null;
            // The color values are positional arguments to colors_0hiis_0, so reordering these
            // locals changes which color slot each one fills. Each getWarmGlass call reads the
            // theme within this composition.
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            long surface1 = ThemeColors.getWarmGlass(groupComposer, 0).getSurface();
            long surface2 = ThemeColors.getWarmGlass(groupComposer, 0).getSurface();
            long surface3 = ThemeColors.getWarmGlass(groupComposer, 0).getSurface();
            ColorUtils.Companion colorCompanion = ColorUtils.Companion;
            long transparent1 = colorCompanion.getTransparent();
            long transparent2 = colorCompanion.getTransparent();
            long transparent3 = colorCompanion.getTransparent();
            long transparent4 = colorCompanion.getTransparent();
            long text1 = ThemeColors.getWarmGlass(groupComposer, 0).getText();
            long text2 = ThemeColors.getWarmGlass(groupComposer, 0).getText();
            long muted1 = ThemeColors.getWarmGlass(groupComposer, 0).getTextMuted();
            long muted2 = ThemeColors.getWarmGlass(groupComposer, 0).getTextMuted();
            long muted3 = ThemeColors.getWarmGlass(groupComposer, 0).getTextMuted();
            long accentTint = ThemeColors.accentTint(1.0F, groupComposer, 6);
            long muted4 = ThemeColors.getWarmGlass(groupComposer, 0).getTextMuted();
            FieldColors fieldColors = textFieldDefaults.colors_0hiis_0(text1, text2, muted1, 0L, surface1, surface2, surface3, 0L,
                    ThemeColors.accentTint(1.0F, groupComposer, 6),
                    AppTheme.INSTANCE.getColorScheme(groupComposer, AppTheme.STABLE_FLAGS).getError(), null, transparent1,
                    transparent2, transparent3, transparent4, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, accentTint, muted4, 0L, 0L,
                    muted2, muted3, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, groupComposer, 0, 28080, 0, 0,
                    3072, 1719633032, 4095);
            // Copies the default text style and replaces only its color with the theme text color.
            TextStyleParams textStyle = TextStyleParams.copyDefault(TextStyleParams.Companion.getDefault(), ThemeColors.getWarmGlass(groupComposer, 0).getText(), 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // The shifts move dirty slots to the callee's argument positions. leadingIcon's slot
            // at bits 19–21 shifted left by 6 lands at bits 25–27, the ninth argument, where
            // leadingIcon is passed. The mask 0x1c7e keeps value, onValueChange and enabled in
            // place and drops the modifier slot, because a new bordered modifier is passed
            // instead.
            int dirtyShl6 = dirty << 6;
            int dirty1Shl9 = dirty1 << 9;
            int dirtyShr3 = dirty >> 3;
            // The resolved label and placeholder are stored so the restart lambda passes the
            // values actually used.
            currentPlaceholder = placeholderText;
            currentLabel = labelText;
            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, borderedModifier, enabled, false, textStyle, labelContent,
                    placeholderContent, currentLeadingIcon, currentTrailingIcon, null, null, null, isError, currentTextFieldStyle,
                    currentTextFieldShape, currentTextFieldColors, singleLine, maxLines, 0, interactionSource,
                    ShapeDefaults.getShape(), fieldColors, groupComposer,
                    dirty & 0x1c7e | dirtyShl6 & 0xe000000 | dirtyShl6 & 0x70000000,
                    dirty1 << 6 & 0x1c00 | dirty1 << 12 & 0xe000 | 0x70000 & dirty1Shl9 | dirty1Shl9 & 0x380000
                    | 0x1c00000 & dirtyShr3 | dirtyShr3 & 0xe000000, 54, 531472);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means no restart lambda is registered for this group.
        ScopeUpdateScope endScope = groupComposer.endRestartGroup();
        if (endScope != null) {
            // The resolved values are captured, but the same defaults mask is also passed back, so
            // omitted parameters are resolved to their defaults again on restart rather than kept
            // from this call.
            Modifier restartModifier = currentModifier;
            boolean restartEnabled = enabled;
            String restartLabel = currentLabel;
            String restartPlaceholder = currentPlaceholder;
            Function2 restartLeadingIcon = currentLeadingIcon;
            Function2 restartTrailingIcon = currentTrailingIcon;
            boolean restartSingleLine = singleLine;
            int restartMaxLines = maxLines;
            TextFieldStyle restartTextFieldStyle = currentTextFieldStyle;
            boolean restartIsError = isError;
            TextFieldShape restartTextFieldShape = currentTextFieldShape;
            TextFieldColors restartTextFieldColors = currentTextFieldColors;
            final class RestartContent extends FunctionBase implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // value and onValueChange come straight from the original call; changed gets
                    // bit 0 set before updateChangedFlags, and changed1 is passed through it
                    // unchanged.
                    LinearTextFieldKt.LinearTextField(value, onValueChange, restartModifier, restartEnabled, restartLabel,
                            restartPlaceholder, restartLeadingIcon, restartTrailingIcon, restartSingleLine, restartMaxLines,
                            restartTextFieldStyle, restartIsError, restartTextFieldShape, restartTextFieldColors, innerComposer,
                            UpdateChangedFlags.updateChangedFlags(changed | 1), UpdateChangedFlags.updateChangedFlags(changed1), defaults);
                }

                public RestartContent() {
                    super(2);
                }
            }
            endScope.updateScope(new RestartContent());
        }
    }

    /**
     * The state value is cast to Boolean and unboxed, so a null value throws NullPointerException.
     */
    public static final boolean readState(BooleanState booleanState) {
        return (Boolean) booleanState.getValue();
    }
}
