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
    public float[] _quaternionState;
    public boolean _translationEnabled;
    public float _yaw;
    public boolean hasReading;
    public final SensorManager sensorManager;
    public final float[] rotationMatrix;
    public final float[] scratchMatrix;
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
        this.viewMatrix = new float[16];
    }

    public static void setDistance$default(OrientationTracker orientationTracker, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 2.0f;
        }
        orientationTracker.setDistance(f);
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

    public final void setDistance(float f) {
        this._offsetX = 0.0f;
        this._offsetY = -1.2f;
        this._distance = f;
        this._translationEnabled = true;
    }

    public final void setTranslationEnabled(boolean z) {
        this._translationEnabled = z;
    }

    // Blends toward the new reading along the shorter path, then normalizes.
    public final float[] smoothQuaternion(float[] fArr) {
        float[] fArr2 = this._quaternionState;
        if (fArr2 == null) {
            float[] fArrCopyOf = Arrays.copyOf(fArr, fArr.length);
            Intrinsics.checkNotNullExpressionValue(fArrCopyOf, "copyOf(...)");
            this._quaternionState = fArrCopyOf;
            return fArr;
        }
        float[] fArr3 = new float[4];
        float f = (fArr2[0] * fArr[0]) + (fArr2[1] * fArr[1]) + (fArr2[2] * fArr[2]) + (fArr2[3] * fArr[3]);
        float f2 = 1.0f;
        if (f < 0.0f) {
            f2 = -1.0f;
        }
        float fSqrt = 0.0f;
        for (int i = 0; i < 4; i++) {
            fArr3[i] = fArr2[i] + (((fArr[i] * f2) - fArr2[i]) * 0.28f);
            fSqrt += fArr3[i] * fArr3[i];
        }
        float fSqrt2 = (float) Math.sqrt(fSqrt);
        if (fSqrt2 > 1.0E-6f) {
            for (int i2 = 0; i2 < 4; i2++) {
                fArr3[i2] = fArr3[i2] / fSqrt2;
            }
        }
        this._quaternionState = fArr3;
        return fArr3;
    }

    public final void start() {
        Sensor defaultSensor = this.sensorManager.getDefaultSensor(11);
        if (defaultSensor == null) {
            defaultSensor = this.sensorManager.getDefaultSensor(15);
            if (defaultSensor == null) {
                return;
            }
        }
        this._quaternionState = null;
        this.sensorManager.registerListener(this, defaultSensor, 1);
    }

    public final void stop() {
        this.sensorManager.unregisterListener(this);
        this.hasReading = false;
        this._quaternionState = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.sensor.getType() == 11 || event.sensor.getType() == 15) {
            float[] values = event.values;
            float[] quaternion;
            if (values.length >= 4) {
                quaternion = new float[]{values[0], values[1], values[2], values[3]};
            } else {
                // Derive the scalar part of a unit quaternion from its vector part.
                float x = values[0];
                float y = values[1];
                float z = values[2];
                float w = (float) Math.sqrt(Math.max(1.0f - x * x - y * y - z * z, 0.0f));
                quaternion = new float[]{values[0], values[1], values[2], w};
            }
            float[] fArrSmoothQuaternion = smoothQuaternion(quaternion);
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix, fArrSmoothQuaternion);
            this.hasReading = true;
            Matrix.setIdentityM(this.viewMatrix, 0);
            float[] transposed = new float[16];
            Matrix.transposeM(transposed, 0, this.rotationMatrix, 0);
            if (this._translationEnabled) {
                Matrix.translateM(this.viewMatrix, 0, -this._offsetX, -this._offsetY, -this._distance);
            }
            Matrix.multiplyMM(this.viewMatrix, 0, transposed, 0, this.viewMatrix, 0);
            float[] fArr = new float[3];
            SensorManager.getOrientation(this.rotationMatrix, fArr);
            double d = fArr[0];
            this._yaw = (float) Math.toDegrees(d);
            double d2 = fArr[1];
            this._pitch = (float) Math.toDegrees(d2);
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
