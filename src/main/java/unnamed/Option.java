/*
 * Immutable value holding a non-null id, a non-null value class and an optional token, exposed
 * through the three gw.a accessors. equals accepts any gw.a and compares through those accessors.
 * hashCode mixes the same three values with 1000003.
 */
package unnamed;

public final class Option extends gw.a {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public Option(String id, Class valueClass, Object token) {
        // Checks run in field order, so a null id is reported even when valueClass is also null.
        if(id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if(valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override  // gw.a
    public String c() {
        return this.id;
    }

    @Override  // gw.a
    public Object d() {
        return this.token;
    }

    @Override  // gw.a
    public Class e() {
        return this.valueClass;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof gw.a)) {
            return false;
        }
        // Compares through the other object's accessors. Two null tokens are equal, and a null
        // token never calls equals.
        return this.id.equals(((gw.a)other).c()) && this.valueClass.equals(((gw.a)other).e()) && (this.token == null ? ((gw.a)other).d() == null : this.token.equals(((gw.a)other).d()));
    }

    @Override
    public int hashCode() {
        // XOR-folds id, then valueClass, then token, multiplying by 1000003 between steps. A null
        // token contributes 0.
        int result = (this.id.hashCode() ^ 1000003) * 1000003 ^ this.valueClass.hashCode();
        Object currentToken = this.token;
        return (currentToken == null ? 0 : currentToken.hashCode()) ^ result * 1000003;
    }

    @Override
    public String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
