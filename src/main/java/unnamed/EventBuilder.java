/*
 * Fluent builder for an EventMessage that starts from the message's default instance. Each setter
 * calls zzm() before writing one field into the message held in zza, then returns this so calls
 * can be chained.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class EventBuilder extends zzdx implements zzfp {
    public EventBuilder(SyntheticAccessor accessor) {
        super(EventMessage.getDefault());
    }

    public final EventBuilder setEvent(EventDataBuilder eventDataBuilder) {
        zzm();
        // The event stored is the given builder's zzj() result cast to EventData, not the builder
        // itself.
        EventMessage.setEvent((EventMessage) this.zza, (EventData) eventDataBuilder.zzj());
        return this;
    }

    public final EventBuilder setMetadata(zzdb metadata) {
        zzm();
        EventMessage.setMetadata((EventMessage) this.zza, metadata);
        return this;
    }
}
