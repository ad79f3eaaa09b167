/*
 * Turns the device rotation sensor into a camera view matrix plus yaw and pitch angles. start
 * registers for the rotation vector sensor, falling back to the game rotation vector. Each event
 * becomes a quaternion, is smoothed toward the previous one and turned into a rotation matrix, and
 * is then combined with an optional translation into viewMatrix. _quaternionState holds the
 * smoothing state; start and stop clear it so the next reading seeds it afresh.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import java.util.Arrays;

public final class OrientationTracker implements SensorEventListener {
    public static final Companion Companion = new Companion(null);
    public static final int HISTORY_SIZE;
    public float _distance;
    public float _offsetX;
    public float _offsetY;
    public float _pitch;
    /**
     * Null means there has been no reading since start or stop, so the next one is taken as is.
     */
    public float[] _quaternionState;
    public boolean _translationEnabled;
    public float _yaw;
    public boolean hasReading;
    public final SensorManager sensorManager;
    public final float[] rotationMatrix;
    public final float[] scratchMatrix;
    /**
     * Updated in place on every sensor event; getViewMatrix hands out this same array.
     */
    public final float[] viewMatrix;

    static {
        HISTORY_SIZE = 8;
    }

    public OrientationTracker(SensorManager sensorManager) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.sensorManager = sensorManager;
        this.rotationMatrix = new float[16];
        this.scratchMatrix = new float[16];
        this._distance = 2.0f;
        this._offsetY = -1.2f;
        // Distance 2 and _offsetY -1.2 match what setDistance resets to. Translation stays off
        // until setDistance or setTranslationEnabled turns it on.
        this.viewMatrix = new float[16];
    }

    public static void setDistance$default(OrientationTracker tracker, float distance, int mask, Object marker) {
        // Bit 0 of mask selects the default distance of 2.
        if ((mask & 1) != 0) {
            distance = 2.0f;
        }
        tracker.setDistance(distance);
    }

    public final boolean isTranslationEnabled() {
        return this._translationEnabled;
    }

    public final float getOffsetX() {
        return this._offsetX;
    }

    public final float getOffsetY() {
        return this._offsetY;
    }

    public final float getDistance() {
        return this._distance;
    }

    public final float[] getViewMatrix() {
        return this.viewMatrix;
    }

    public final void setDistance(float distance) {
        // Also resets both offsets to their defaults and turns translation on.
        this._offsetX = 0.0f;
        this._offsetY = -1.2f;
        this._distance = distance;
        this._translationEnabled = true;
    }

    public final void setTranslationEnabled(boolean enabled) {
        this._translationEnabled = enabled;
    }

    // Blends toward the new reading along the shorter path, then normalizes.
    public final float[] smoothQuaternion(float[] reading) {
        float[] previous = this._quaternionState;
        if (previous == null) {
            // Copies the reading so that later changes to the caller's array don't alter the
            // state.
            float[] copy = Arrays.copyOf(reading, reading.length);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            this._quaternionState = copy;
            return reading;
        }
        float[] blended = new float[4];
        float dot = (previous[0] * reading[0]) + (previous[1] * reading[1]) + (previous[2] * reading[2]) + (previous[3] * reading[3]);
        float sign = 1.0f;
        // q and -q describe the same rotation, so a reading with a negative dot is negated before
        // blending. Example: previous (0,0,0,1) and reading (0,0,0,-1) give dot -1, so the reading
        // becomes (0,0,0,1) and the result stays (0,0,0,1).
        if (dot < 0.0f) {
            sign = -1.0f;
        }
        float sumOfSquares = 0.0f;
        for (int i = 0; i < 4; i++) {
            // Each event moves 28% of the remaining gap, so older readings fade out geometrically.
            blended[i] = previous[i] + (((reading[i] * sign) - previous[i]) * 0.28f);
            sumOfSquares += blended[i] * blended[i];
        }
        float length = (float) Math.sqrt(sumOfSquares);
        // Skips the division for near-zero lengths, and such a result is stored unnormalized.
        if (length > 1.0E-6f) {
            for (int i = 0; i < 4; i++) {
                blended[i] = blended[i] / length;
            }
        }
        this._quaternionState = blended;
        return blended;
    }

    public final void start() {
        Sensor defaultSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (defaultSensor == null) {
            defaultSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
            if (defaultSensor == null) {
                return;
            }
        }
        // Cleared before registering so the first event seeds the filter.
        this._quaternionState = null;
        this.sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public final void stop() {
        // Removes this listener from every sensor it was registered on.
        this.sensorManager.unregisterListener(this);
        this.hasReading = false;
        this._quaternionState = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR || event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            float[] values = event.values;
            float[] quaternion;
            // Four or more values already carry the scalar part at index 3, in x, y, z, w order.
            if (values.length >= 4) {
                quaternion = new float[]{values[0], values[1], values[2], values[3]};
            } else {
                // Derive the scalar part of a unit quaternion from its vector part.
                float x = values[0];
                float y = values[1];
                float z = values[2];
                // Clamped at 0 so that rounding above 1 can't produce NaN. Example: x 0.6, y 0 and
                // z 0 give w = sqrt(0.64) = 0.8.
                float w = (float) Math.sqrt(Math.max(1.0f - x * x - y * y - z * z, 0.0f));
                quaternion = new float[]{values[0], values[1], values[2], w};
            }
            float[] smoothed = smoothQuaternion(quaternion);
            // A 16-element array receives a 4x4 matrix.
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix, smoothed);
            this.hasReading = true;
            Matrix.setIdentityM(this.viewMatrix, 0);
            float[] transposed = new float[16];
            // A rotation matrix's transpose is its inverse, which turns the device orientation
            // into the view rotation.
            Matrix.transposeM(transposed, 0, this.rotationMatrix, 0);
            if (this._translationEnabled) {
                // translateM post-multiplies onto the identity, so in the product below points are
                // shifted by the negated offsets first and then rotated.
                Matrix.translateM(this.viewMatrix, 0, -this._offsetX, -this._offsetY, -this._distance);
            }
            // Goes through scratchMatrix because multiplyMM must not write into one of its inputs;
            // the result is then copied back.
            Matrix.multiplyMM(this.scratchMatrix, 0, transposed, 0, this.viewMatrix, 0);
            System.arraycopy(this.scratchMatrix, 0, this.viewMatrix, 0, 16);
            float[] orientation = new float[3];
            // Angles are taken from the smoothed rotation matrix in radians: index 0 is azimuth,
            // stored as yaw, and index 1 is pitch.
            SensorManager.getOrientation(this.rotationMatrix, orientation);
            this._yaw = (float) Math.toDegrees(orientation[0]);
            this._pitch = (float) Math.toDegrees(orientation[1]);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
