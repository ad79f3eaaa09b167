/*
 * Lazily maps a Sequence: nothing is transformed until iteration, and each next applies the
 * function to one source element. Every iterator call starts a fresh source iterator. Iterating
 * twice therefore runs the transform twice per element and sees whatever the source yields at that
 * time.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public TransformingSequence(Sequence source, Function1 transform) {
        // The null checks report the names "sequence" and "transformer" rather than the field
        // names.
        Intrinsics.checkNotNullParameter(source, "sequence");
        Intrinsics.checkNotNullParameter(transform, "transformer");
        this.source = source;
        this.transform = transform;
    }

    public static final /* synthetic */ Sequence access$getSource$p(TransformingSequence transform) {
        return transform.source;
    }

    public static final /* synthetic */ Function1 access$getTransform$p(TransformingSequence transform) {
        return transform.transform;
    }

    @Override // kotlin.sequences.Sequence
    public Iterator iterator() {
        TransformingIterator transformingIterator = new TransformingIterator(this);
        return transformingIterator;
    }
    private static final class TransformingIterator implements Iterator, KMappedMarker {
        private final Iterator sourceIterator;
        final /* synthetic */ TransformingSequence this$0;

        TransformingIterator(TransformingSequence $receiver) {
            this.this$0 = $receiver;
            this.sourceIterator = TransformingSequence.access$getSource$p($receiver).iterator();
        }

        @Override
        public boolean hasNext() {
            return this.sourceIterator.hasNext();
        }

        @Override
        public Object next() {
            // Nothing is cached. Past the end, this fails with whatever the source iterator
            // throws, since hasNext only forwards.
            return TransformingSequence.access$getTransform$p(this.this$0).invoke(this.sourceIterator.next());
        }

        @Override
        public void remove() {
            // Removal is refused even when the source iterator would support it.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
