/*
 * Declares, without implementing, what a subclass must supply for message extensions: sizing and
 * writing map entries, getting or mutably getting a message's extensions, freezing them, checking
 * for a default, and reading, parsing or writing extension fields through readers, writers and a
 * lookup registry.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema {
    public abstract int entrySize(Map.Entry entry);

    public abstract ChunkedList getExtension(Object message);

    public abstract ChunkedList getMutableExtension(Object message);

    public abstract boolean isExtensionDefault(ProtoMessage message);

    public abstract void makeImmutable(Object message);

    public abstract Object parseMessageItem(Object containerMessage, FieldReader reader, Object extension, ExtensionLookup registry, ChunkedList extensions, Object unknownFields, UnknownFieldHandler unknownFieldHandler);

    public abstract Object readExtension(ExtensionLookup registry, ProtoMessage defaultInstance, int number);

    public abstract void writeField(FieldReader reader, Object extension, ExtensionLookup registry, ChunkedList extensions);

    public abstract void writeEntry(FieldWriter writer, Map.Entry entry);

    public abstract void writeMessageItem(ByteSequence data, Object extension, ExtensionLookup registry, ChunkedList extensions);
}
