/*
 * Immutable value holder for an nr.b and a p5. It is filled through a builder whose setters return
 * the builder itself and whose a() copies both fields into a new ClientInfo. Equality and hashing
 * treat each field as nullable.
 */
package unnamed;

public final class ClientInfo extends nr {
    public final nr.b clientType;
    public final p5 androidClientInfo;

    /**
     * Setters may run in any order or not at all; an unset field stays null, and a() passes it on
     * without checks.
     */
    public static final class ClientInfoBuilder extends nr.a {
        public nr.b clientType;
        public p5 androidClientInfo;

        @Override
        public nr.a b(p5 androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public nr a() {
            return new ClientInfo(this.clientType, this.androidClientInfo);
        }

        @Override
        public nr.a c(nr.b clientType) {
            this.clientType = clientType;
            return this;
        }
    }

    @Override
    public p5 b() {
        return this.androidClientInfo;
    }

    @Override
    public nr.b c() {
        return this.clientType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof nr) {
            nr other = (nr) obj;
            nr.b type = this.clientType;
            // Compares against any nr through its c() and b() accessors, not only against
            // ClientInfo; each field matches when both sides are null or when equals agrees.
            if (type != null ? type.equals(other.c()) : other.c() == null) {
                p5 info = this.androidClientInfo;
                if (info == null) {
                    if (other.b() == null) {
                        return true;
                    }
                } else if (info.equals(other.b())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        nr.b type = this.clientType;
        // With both fields null the result is (0 ^ 1000003) * 1000003, which overflows int to
        // -721379959.
        int hash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        p5 info = this.androidClientInfo;
        return hash ^ (info != null ? info.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    public ClientInfo(nr.b clientType, p5 androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
