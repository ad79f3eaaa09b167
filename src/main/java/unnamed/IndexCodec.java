/*
 * Stores an HnswVectorIndex as bytes and rebuilds it. The layout is a header (magic, a version
 * byte 1, a zero byte, then seven ints: maxConnections, efConstruction, efSearch, node count,
 * dimension, max level, entry point) followed by one entry per node. encode writes through
 * BinaryWriter; decode reads through BinaryReader, builds the node list and an id-to-position map
 * and passes them with entry point and max level to restore. decode returns null for a short
 * buffer or a wrong header, and gives the supplied Random to the new index.
 */
package unnamed;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class IndexCodec {
    public static final IndexCodec INSTANCE = new IndexCodec();
    /**
     * Written first by encode and compared byte for byte by decode.
     */
    public static final byte[] MAGIC = {65, 78, 72, 49};

    public IndexCodec() {
    }

    public final HnswVectorIndex decode(byte[] bytes, Random random) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(random, "random");
        HnswVectorIndex hnswVectorIndex = null;
        // Anything shorter than 34 bytes (4 magic + 30) is rejected before reading starts.
        if (bytes.length < MAGIC.length + 30) {
            return null;
        }
        // The 34-byte minimum equals the whole header: 4 magic, 2 single bytes and 7 ints of 4
        // bytes, so an index with no nodes encodes to exactly 34 bytes and still passes.
        BinaryReader binaryReader = new BinaryReader(bytes);
        // header: magic, format version 1, then a zero byte
        if (!Arrays.equals(binaryReader.readBytes(MAGIC.length), MAGIC) || binaryReader.readByte() != 1) {
            return null;
        }
        // The second single byte must be 0, as encode writes it.
        if (binaryReader.readByte() != 0) {
            return null;
        }
        int maxConnections = binaryReader.readInt();
        int efConstruction = binaryReader.readInt();
        int efSearch = binaryReader.readInt();
        int count = binaryReader.readInt();
        int dimension = binaryReader.readInt();
        int maxLevel = binaryReader.readInt();
        int entryPoint = binaryReader.readInt();
        // A negative count or dimension leaves the result null; the other header ints are taken as
        // read.
        if (count >= 0 && dimension >= 0) {
            hnswVectorIndex = new HnswVectorIndex(DistanceFunctions.INSTANCE.get(), maxConnections, efConstruction, efSearch, random);
            // With no nodes restore is not called, so the stored maxLevel and entryPoint are
            // ignored.
            if (count == 0) {
                return hnswVectorIndex;
            }
            ArrayList arrayList = new ArrayList(count);
            // Maps each id to its position in the list; if ids repeat, the map keeps the last
            // position while the list keeps every entry.
            HashMap hashMap = new HashMap(Math.max(16, count));
            for (int i = 0; i < count; i++) {
                HnswVectorIndex.HnswNode entry = INSTANCE.readEntry(binaryReader, dimension);
                arrayList.add(entry);
                hashMap.put(entry.getId(), Integer.valueOf(i));
            }
            hnswVectorIndex.restore(arrayList, hashMap, entryPoint, maxLevel);
        }
        return hnswVectorIndex;
    }

    /**
     * Mirrors writeEntry: id, level, exactly dimension floats, then one neighbor list per level
     * from 0 through level, each as a count followed by that many ints. Example: level 2 reads
     * three lists; level -1 reads none.
     */
    public final HnswVectorIndex.HnswNode readEntry(BinaryReader binaryReader, int dimension) {
        String id = binaryReader.readString();
        int level = binaryReader.readInt();
        float[] vector = new float[dimension];
        for (int i2 = 0; i2 < dimension; i2++) {
            vector[i2] = binaryReader.readFloat();
        }
        List[] neighbors = new List[(level + 1)];
        for (int i3 = 0; i3 < level + 1; i3++) {
            neighbors[i3] = new ArrayList();
        }
        if (level >= 0) {
            int i4 = 0;
            while (true) {
                int neighborCount = binaryReader.readInt();
                ArrayList arrayList = new ArrayList();
                for (int i5 = 0; i5 < neighborCount; i5++) {
                    arrayList.add(Integer.valueOf(binaryReader.readInt()));
                }
                neighbors[i4] = arrayList;
                if (i4 == level) {
                    break;
                }
                i4++;
            }
        }
        return new HnswVectorIndex.HnswNode(id, vector, level, neighbors);
    }

    public final byte[] encode(HnswVectorIndex hnswVectorIndex) {
        Intrinsics.checkNotNullParameter(hnswVectorIndex, "index");
        BinaryWriter binaryWriter = new BinaryWriter(4096);
        binaryWriter.writeBytes(MAGIC);
        binaryWriter.writeByte((byte) 1);
        binaryWriter.writeByte((byte) 0);
        binaryWriter.writeInt(hnswVectorIndex.getMaxConnections());
        binaryWriter.writeInt(hnswVectorIndex.getEfConstruction());
        binaryWriter.writeInt(hnswVectorIndex.getEfSearch());
        binaryWriter.writeInt(hnswVectorIndex.size());
        // The format stores one dimension for all nodes, taken from the first node's vector, or 0
        // for an empty index.
        int dimension = hnswVectorIndex.getNodes().isEmpty() ? 0 : ((HnswVectorIndex.HnswNode) CollectionsKt.first(hnswVectorIndex.getNodes())).getVector().length;
        binaryWriter.writeInt(dimension);
        binaryWriter.writeInt(hnswVectorIndex.getMaxLevel());
        binaryWriter.writeInt(hnswVectorIndex.getEntryPoint());
        // Nodes are written in list order, so on decode an entry's position matches the one used
        // here, which the id map relies on.
        for (HnswVectorIndex.HnswNode hnswNode : (List<HnswVectorIndex.HnswNode>) hnswVectorIndex.getNodes()) {
            writeEntry(binaryWriter, hnswNode, dimension);
        }
        return binaryWriter.toByteArray();
    }

    public final void writeEntry(BinaryWriter binaryWriter, HnswVectorIndex.HnswNode hnswNode, int dimension) {
        binaryWriter.writeString(hnswNode.getId());
        binaryWriter.writeInt(hnswNode.getLevel());
        for (int i2 = 0; i2 < dimension; i2++) {
            binaryWriter.writeFloat(hnswNode.getVector()[i2]);
        }
        int level = hnswNode.getLevel();
        if (level >= 0) {
            int i3 = 0;
            while (true) {
                List list = hnswNode.getNeighbors()[i3];
                binaryWriter.writeInt(list.size());
                for (Number number : (List<Number>) list) {
                    binaryWriter.writeInt(number.intValue());
                }
                if (i3 != level) {
                    i3++;
                } else {
                    return;
                }
            }
        }
    }
}
