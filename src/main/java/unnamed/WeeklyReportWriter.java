/*
 * Persists an IntimacyEvent by copying its fields into an ItemRef and inserting that through the
 * database's noteApi as a suspending call.
 */
package unnamed;

import chat.anai.app.data.local.AnaiDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WeeklyReportWriter implements Transformer2 {
    public final AnaiDatabase getDelegate;

    public WeeklyReportWriter(AnaiDatabase anaiDatabase) {
        Intrinsics.checkNotNullParameter(anaiDatabase, "");
        getDelegate = anaiDatabase;
    }

    @Override
    public Object process(IntimacyEvent intimacyEvent, Continuation continuation) {
        NoteApi noteApi = getDelegate.noteApi();
        // An event id of 0 stays 0L, and any other id passes through unchanged.
        ItemRef itemRef = new ItemRef(intimacyEvent.getEventId() == 0 ? 0L : intimacyEvent.getEventId(), intimacyEvent.getPersonaId(), intimacyEvent.getType(), intimacyEvent.getTrigger(), intimacyEvent.getDelta(), intimacyEvent.getTimestamp());
        Object Insert = noteApi.insertEvent(itemRef, continuation);
        // A suspended insert returns the COROUTINE_SUSPENDED marker so the caller resumes later. A
        // completed insert yields Unit.
        return Insert == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Insert : Unit.INSTANCE;
    }
}
