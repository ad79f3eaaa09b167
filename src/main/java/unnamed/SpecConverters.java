package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SpecConverters {

    /**
     * Copies fields one by one between EventLogEntity and AlbumRecord in both directions. The
     * argument order must match each constructor.
     */
    public static final AlbumRecord toRawSpec(EventLogEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        return new AlbumRecord(entity.getId(), entity.getPersonaId(), entity.getType(), entity.getTrigger(), entity.getDelta(), entity.getSource(), entity.getTimestamp());
    }

    public static final EventLogEntity toSpec(AlbumRecord record) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        return new EventLogEntity(record.getId(), record.getPersonaId(), record.getType(), record.getTrigger(), record.getDelta(), record.getSource(), record.getTimestamp());
    }

}
