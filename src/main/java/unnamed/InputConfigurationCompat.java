/*
 * Wraps a camera2 InputConfiguration behind a small handle interface so callers can hold it as a
 * plain Object. wrap picks an implementation by SDK level, and unwrap hands the stored
 * configuration back. equals, hashCode and toString delegate to the handle, which delegates to the
 * wrapped configuration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationCompat {
    public final ConfigurationHandle impl;

    public static final class Api31ConfigurationImpl extends InputConfigurationImpl {
        public Api31ConfigurationImpl(Object obj) {
            super(obj);
        }
    }

    public interface ConfigurationHandle {
        Object getInputConfiguration();
    }

    public InputConfigurationCompat(ConfigurationHandle configurationHandle) {
        this.impl = configurationHandle;
    }

    /**
     * Null in gives null out rather than a wrapper. On SDK 31 or later the Api31 subclass is used;
     * it adds no behaviour of its own, so both branches act alike.
     */
    public static InputConfigurationCompat wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new InputConfigurationCompat(new Api31ConfigurationImpl(obj));
        }
        return new InputConfigurationCompat(new InputConfigurationImpl(obj));
    }

    public Object unwrap() {
        return this.impl.getInputConfiguration();
    }

    @Override
    public boolean equals(Object obj) {
        // Only another compat wrapper can be equal; a raw InputConfiguration compares unequal even
        // when it is the wrapped object.
        if (!(obj instanceof InputConfigurationCompat)) {
            return false;
        }
        return this.impl.equals(((InputConfigurationCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

    public static class InputConfigurationImpl implements ConfigurationHandle {
        public final InputConfiguration configuration;

        public InputConfigurationImpl(Object obj) {
            // Anything other than an InputConfiguration fails here with ClassCastException.
            this.configuration = (InputConfiguration) obj;
        }

        @Override
        public Object getInputConfiguration() {
            return this.configuration;
        }

        @Override
        public boolean equals(Object obj) {
            // Matches any handle by its unwrapped object, using null-tolerant equality.
            if (!(obj instanceof ConfigurationHandle)) {
                return false;
            }
            return Objects.equals(this.configuration, ((ConfigurationHandle) obj).getInputConfiguration());
        }

        @Override
        public int hashCode() {
            return this.configuration.hashCode();
        }

        @Override
        public String toString() {
            return this.configuration.toString();
        }
    }
}
