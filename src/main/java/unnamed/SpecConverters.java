package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SpecConverters {

    /**
     * Copies fields one by one between EventLogEntity and GrowthEvent (trigger is its description, delta its detail) in both directions. The
     * argument order must match each constructor.
     */
    public static final GrowthEvent toRawSpec(EventLogEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "<this>");
        return new GrowthEvent(entity.getId(), entity.getPersonaId(), entity.getType(), entity.getTrigger(), entity.getDelta(), entity.getSource(), entity.getTimestamp());
    }

    public static final EventLogEntity toSpec(GrowthEvent record) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        return new EventLogEntity(record.getId(), record.getPersonaId(), record.getType(), record.getDescription(), record.getDetail(), record.getSource(), record.getTimestamp());
    }

}
