/*
 * Reads and writes CalendarRules.Days as a structure named "DayBased" with one required int
 * element, "days", at index 0. getDescriptor hands out a descriptor that is built lazily by
 * DescriptorProvider, and DescriptorBuilder adds the element to it. Both deserialize and
 * writeValue open a structure with that descriptor, move element 0, and close the structure.
 * Decoding accepts sequential and index-driven decoders.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class DayBasedSerializer implements KSerializer<CalendarRules.Days> {
    public static final DayBasedSerializer INSTANCE = new DayBasedSerializer();
    public static final LazyHolder descriptor = LazyKt.lazyByMode(LazyThreadSafetyMode.PUBLICATION, DescriptorProvider.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public CalendarRules.Days deserialize(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // z records whether "days" was read. It starts true because the sequential branch always
        // reads element 0.
        boolean z = true;
        int i2 = 0;
        if (!beginStructure.decodeSequentially()) {
            i2 = 0;
            z = false;
            // Index-driven decoders report one element index at a time until -1. Index 0
            // overwrites i2, so if days appears twice the last value wins; any other index is
            // rejected.
            while (true) {
                DayBasedSerializer dayBasedSerializer = INSTANCE;
                int decodeElementIndex = beginStructure.decodeElementIndex(dayBasedSerializer.getDescriptor());
                if (decodeElementIndex == -1) {
                    break;
                } else if (decodeElementIndex == 0) {
                    i2 = beginStructure.decodeIntElement(dayBasedSerializer.getDescriptor(), 0);
                    z = true;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            i2 = beginStructure.decodeIntElement(INSTANCE.getDescriptor(), 0);
        }
        Unit unit = Unit.INSTANCE;
        // The structure is closed before the presence check, so input with no days element fails
        // with MissingFieldException only after endStructure has run.
        beginStructure.endStructure(descriptor2);
        if (!z) {
            throw new MissingFieldException("days");
        }
        return new CalendarRules.Days(i2);
    }

    @Override
    public void writeValue(Encoder encoder, CalendarRules.Days days) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(days, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The value is written as element 0, the same index deserialize reads, so a written Days
        // reads back with the same day count.
        beginStructure.encodeIntElement(INSTANCE.getDescriptor(), 0, days.getDays());
        beginStructure.endStructure(descriptor2);
    }

    public static final class DescriptorProvider extends Lambda implements Function0<SerialDescriptor> {
        public static final DescriptorProvider INSTANCE = new DescriptorProvider();

        public DescriptorProvider() {
            super(0);
        }

        @Override
        public final SerialDescriptor invoke() {
            // The descriptor has no type parameters; its single element comes from
            // DescriptorBuilder.
            return DescriptorFactory.buildClassDescriptor("DayBased", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);
        }

        public static final class DescriptorBuilder extends Lambda implements Function1 {
            public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

            public DescriptorBuilder() {
                super(1);
            }

            public final void invoke(ClassSerialDescriptorBuilder classSerialDescriptorBuilder) {
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                List<? extends Annotation> emptyList = Lists.emptyList();
                // The last argument marks the element as not optional, which matches deserialize
                // throwing when it is absent.
                classSerialDescriptorBuilder.element("days", IntSerializer.INSTANCE.getDescriptor(), emptyList, false);
            }

            @Override
            public Object invoke(Object o) {
                // This is the erased Function1 entry point; it casts the argument and returns
                // Unit, as a Kotlin lambda must.
                invoke((ClassSerialDescriptorBuilder) o);
                return Unit.INSTANCE;
            }
        }
    }
}
