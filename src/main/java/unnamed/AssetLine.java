/*
 * Immutable value record for one asset entry: kind, name, tenure, home flag and a value in whole
 * cents. Equality, hashing and the text form all cover the same five fields, so lines built from
 * equal inputs are interchangeable in sets or as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AssetLine {
    public final String kind;
    public final String name;
    public final boolean isHome;
    public final String tenure;
    public final long valueCents;

    /**
     * Throws on a null kind, name or tenure before any field is set; valueCents and isHome are
     * primitives and need no check.
     */
    public AssetLine(String kind, String name, long valueCents, String tenure, boolean isHome) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tenure, "tenure");
        this.kind = kind;
        this.name = name;
        this.valueCents = valueCents;
        this.tenure = tenure;
        this.isHome = isHome;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetLine)) {
            return false;
        }
        AssetLine assetLine = (AssetLine) obj;
        return Intrinsics.areEqual(this.kind, assetLine.kind) && Intrinsics.areEqual(this.name, assetLine.name) && this.valueCents == assetLine.valueCents && Intrinsics.areEqual(this.tenure, assetLine.tenure) && this.isHome == assetLine.isHome;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getName() {
        return this.name;
    }

    public final long getValueCents() {
        return this.valueCents;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields equals compares, in the same order, so equal
        // objects hash alike; overflow simply wraps.
        return (((((((this.kind.hashCode() * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.valueCents)) * 31) + this.tenure.hashCode()) * 31) + Boolean.hashCode(this.isHome);
    }

    public final boolean isHome() {
        return this.isHome;
    }

    @Override
    public String toString() {
        String str = this.kind;
        return "AssetLine(kind=" + str + ", name=" + this.name + ", valueCents=" + this.valueCents + ", tenure=" + this.tenure + ", isHome=" + this.isHome + ")";
    }
}
