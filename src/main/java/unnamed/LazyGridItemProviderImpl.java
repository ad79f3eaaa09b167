/*
 * Supplies items to a lazy grid. The item count and content types come from the interval list,
 * while keys and index lookups also consult the span layout provider. Item composes one element by
 * fetching a section and calling that section's content with the index local to the section. It
 * wraps the element in a pinnable container tied to the grid state's pinned-items handle, then
 * gives the composer's restart scope a lambda that reruns Item with the same arguments. Equality
 * and hash code depend only on the intervals, so providers with different state or span providers
 * compare equal.
 */
package unnamed;

public final class LazyGridItemProviderImpl implements LazyGridItemProvider {

    public final LazyGridState state;
    public final LazyGridIntervals intervals;
    public final SpanLayoutProvider spanLayoutProvider;

    public LazyGridItemProviderImpl(LazyGridState state, LazyGridIntervals intervals, SpanLayoutProvider spanLayoutProvider) {
        this.state = state;
        this.intervals = intervals;
        this.spanLayoutProvider = spanLayoutProvider;
    }

    @Override
    public int hashCode() {
        return this.intervals.hashCode();
    }

    @Override
    public void Item(int index, Object key, Composer $composer, int $changed) {
        // The group started here is closed by endRestartGroup further down, since the composer
        // pairs the start and end calls.
        $composer = $composer.startRestartGroup(1493551140);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(1493551140, $changed, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item (LazyGridItemProvider.kt:74)");
        }
        // Composes the content of the interval that contains this index.
        final class ItemContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer2, int $changed2) {
                // When the changed flags show nothing to recompose and the composer is skipping,
                // the group is skipped and the content is not rerun.
                if (($changed2 & 11) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(726189336, $changed2, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:76)");
                    }
                    SectionedList sections = LazyGridItemProviderImpl.getIntervals(LazyGridItemProviderImpl.this);
                    int i = index;
                    Sections.Section section = sections.getSections().get(i);
                    // If the section fetched for index 7 starts at 5, its content receives local
                    // index 2.
                    int index2 = i - section.getStartIndex();
                    ((LazyGridItemDefinition) section.getValue()).getContent().Item(LazyGridItemScope.INSTANCE, index2, $composer2, 6);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                }
            }

            public ItemContent() {
                super(2);
            }
        }
        LazyLayoutItems.LazyLayoutPinnableItem(key, index, this.state.getPinnedItemsHandle(), ComposeUtilsKt.rememberComposableLambda($composer, 726189336, true, new ItemContent()), $composer, ($changed << 3) & 112 | 3592);
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A null scope means there is nothing to restart, so no recompose lambda is attached.
        if (endRestartGroup != null) {
            // Recomposes this item with the same arguments.
            final class RecomposeItem extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    LazyGridItemProviderImpl.this.Item(index, key, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                public RecomposeItem() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RecomposeItem());
        }
    }

    @Override
    public SpanLayoutProvider getSpanLayoutProvider() {
        return this.spanLayoutProvider;
    }

    @Override
    public int getItemCount() {
        return this.intervals.size();
    }

    @Override
    public Object getKey(int index) {
        Object key = getSpanLayoutProvider().getKey(index);
        // Keys from the span layout provider take priority. The interval key is used only when
        // that provider returns null.
        return key == null ? this.intervals.getKey(index) : key;
    }

    @Override
    public int getIndex(Object key) {
        // Unlike getKey, there is no fallback here: the lookup goes to the span layout provider
        // alone.
        return getSpanLayoutProvider().getIndex(key);
    }

    @Override
    public Object getContentType(int index) {
        return this.intervals.getContentType(index);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyGridItemProviderImpl)) {
            return false;
        }
        // state and spanLayoutProvider are ignored here, which keeps equals consistent with
        // hashCode above.
        return Intrinsics.areEqual(this.intervals, ((LazyGridItemProviderImpl) other).intervals);
    }

    /**
     * Static accessor that lets the nested ItemContent lambda reach intervals.
     */
    public static final LazyGridIntervals getIntervals(LazyGridItemProviderImpl lazyGridItemProviderImpl) {
        return lazyGridItemProviderImpl.intervals;
    }

    @Override
    public LazyGridPinnedItems getPinnedItems() {
        return this.intervals.getPinnedItems();
    }
}
