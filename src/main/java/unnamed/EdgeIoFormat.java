/*
 * Value object that ties a processing edge to an input format number and an output format number.
 */
package unnamed;

public final class EdgeIoFormat extends FormatNode.In {

    public final ProcessingEdge edge;

    public final int inputFormat;

    public final int outputFormat;

    /**
     * A null edge throws NullPointerException before any field is set; both format numbers are
     * stored as given, with no range check.
     */
    public EdgeIoFormat(ProcessingEdge edge, int i, int i2) {
        if (edge != null) {
            this.edge = edge;
            this.inputFormat = i;
            this.outputFormat = i2;
            return;
        }
        throw new NullPointerException("Null edge");
    }

    @Override
    public ProcessingEdge getEdge() {
        return this.edge;
    }

    @Override
    public int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any FormatNode.In can be equal, not only this class; edge is compared with equals and
        // both formats through the other object's getters.
        if (obj instanceof FormatNode.In) {
            FormatNode.In other = (FormatNode.In) obj;
            if (!this.edge.equals(other.getEdge()) || this.inputFormat != other.getInputFormat() || this.outputFormat != other.getOutputFormat()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the edge hash, inputFormat and outputFormat with XOR and multiplication by
        // 1000003, covering the same three fields that equals compares.
        return ((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public String toString() {
        return "In{edge=" + this.edge + ", inputFormat=" + this.inputFormat + ", outputFormat=" + this.outputFormat + "}";
    }
}
