package unnamed;

import androidx.camera.core.impl.Config;

/**
 * Value holder for an id, a value class and an optional token.
 */
public final class Option extends Config.Option {
    public final String id;
    public final Class valueClass;
    public final Object token;

    /**
     * id and valueClass are required and are checked in that order. token may be null.
     */
    public Option(String id, Class valueClass, Object token) {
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

    @Override  // Config.Option
    public String getId() {
        return this.id;
    }

    @Override  // Config.Option
    public Object getToken() {
        return this.token;
    }

    @Override  // Config.Option
    public Class getValueClass() {
        return this.valueClass;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof Config.Option)) {
            return false;
        }
        // Compares through the Config.Option accessors, so any Config.Option with the same id, valueClass and token
        // is equal, not just Option.
        return this.id.equals(((Config.Option)other).getId()) && this.valueClass.equals(((Config.Option)other).getValueClass()) && (this.token == null ? ((Config.Option)other).getToken() == null : this.token.equals(((Config.Option)other).getToken()));
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the multiplier 1000003. A null token contributes 0, which matches
        // equals treating two null tokens as equal.
        int result = (this.id.hashCode() ^ 1000003) * 1000003 ^ this.valueClass.hashCode();
        Object currentToken = this.token;
        return (currentToken == null ? 0 : currentToken.hashCode()) ^ result * 1000003;
    }

    @Override
    public String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
