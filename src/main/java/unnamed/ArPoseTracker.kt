/*
 * Turns rotation-vector sensor readings into a smoothed 3×3 orientation matrix and pushes it to
 * SensorConfig on every event. The matrix is expressed relative to the heading of the first
 * reading. start registers the listener, stop removes it, and the started flag gates event
 * handling. Each event is smoothed as a quaternion, converted to a row-major matrix, has two axes
 * flipped and is multiplied by the reference basis.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.hypot
import kotlin.math.sqrt

class ArPoseTracker(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Multiplying on the right by diag(1, -1, -1) negates a matrix's second and third columns.
     */
    private val axisFlip = floatArrayOf(1f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, -1f)
    private val rotationMatrix = FloatArray(9)
    private var smoothedQuat: FloatArray? = null
    /**
     * Built from the first event after construction and never cleared here, so a restart keeps the
     * original zero heading.
     */
    @Volatile private var referenceMatrix: FloatArray? = null
    private var started = false
    @Volatile private var outputValue = 1f

    companion object

    fun start() {
        if (started) return
        // Falls back to the game rotation vector; if neither exists, started stays false and
        // nothing is registered.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        if (sensor == null) {
            AppLogger.warn("ArLab-Pose", "无旋转矢量传感器，AR 姿态不可用")
            return
        }
        // The first event after a restart passes through unsmoothed instead of blending from an
        // old orientation.
        smoothedQuat = null
        started = true
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        AppLogger.info("ArLab-Pose", "AR 姿态启动: ${sensor.name}")
    }

    fun stop() {
        started = false
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!started) return
        val raw = if (event.values.size >= 4) floatArrayOf(event.values[0], event.values[1], event.values[2], event.values[3])
        else floatArrayOf(event.values[0], event.values[1], event.values[2], sqrt((1f - event.values[0] * event.values[0] - event.values[1] * event.values[1] - event.values[2] * event.values[2]).coerceAtLeast(0f)))
        val smoothed = smoothQuaternion(raw)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, smoothed)
        val screen = multiply(rotationMatrix.copyOf(), axisFlip)
        var ref = referenceMatrix
        if (ref == null) {
            ref = buildBasis(screen)
            referenceMatrix = ref
        }
        // ref is the transpose of an orthonormal basis and therefore its inverse, so this
        // expresses the current orientation in the reference frame.
        val relative = multiply(ref, screen)
        SensorConfig.INSTANCE.setRotationMatrix(relative)
        outputValue = relative[5]
        if (!SensorConfig.INSTANCE.isDebugMode) {
            SensorConfig.INSTANCE.isDebugMode = true
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun smoothQuaternion(input: FloatArray): FloatArray {
        val prev = smoothedQuat
        if (prev == null) {
            smoothedQuat = input.copyOf()
            return input
        }
        val dot = prev[0] * input[0] + prev[1] * input[1] + prev[2] * input[2] + prev[3] * input[3]
        // q and -q are the same rotation; moving the input into prev's hemisphere keeps the blend
        // on the short path.
        val sign = if (dot < 0f) -1f else 1f
        // Each step moves 28% toward the new reading. For example, prev (0,0,0,1) and input
        // (0,0,1,0) give (0,0,0.28,0.72), which normalises to about (0,0,0.362,0.932).
        val t = 0.28f
        val result = FloatArray(4)
        var norm = 0f
        for (i in 0 until 4) {
            result[i] = prev[i] + (input[i] * sign - prev[i]) * t
            norm += result[i] * result[i]
        }
        val n = sqrt(norm)
        // A near-zero length is left unnormalised to avoid dividing by zero.
        if (n > 1e-6f) for (i in 0 until 4) result[i] /= n
        smoothedQuat = result
        return result
    }

    // 以首帧的水平朝向为零点建立参考基，仅消除方位角。
    private fun buildBasis(m: FloatArray): FloatArray {
        val world = floatArrayOf(0f, 0f, 1f)
        // Takes the third column of m, which is where the device's Z axis points.
        val phone = multiplyVector(m, floatArrayOf(0f, 0f, 1f))
        var p = floatArrayOf(phone[0], phone[1], 0f)
        // When that axis is nearly vertical, its horizontal part has no direction, so the Y axis
        // is used instead.
        if (hypot(p[0], p[1]) < 0.001f) p = floatArrayOf(0f, 1f, 0f)
        val upRef = normalize(floatArrayOf(-p[0], -p[1], 0f))
        // For example, p=(0,1,0) gives upRef=(0,-1,0) and rightRef=(1,0,0).
        val rightRef = normalize(cross(world, upRef))
        return transpose(floatArrayOf(
            rightRef[0], world[0], upRef[0],
            rightRef[1], world[1], upRef[1],
            rightRef[2], world[2], upRef[2],
        ))
    }

    private fun cross(a: FloatArray, b: FloatArray) = floatArrayOf(a[1]*b[2]-a[2]*b[1], a[2]*b[0]-a[0]*b[2], a[0]*b[1]-a[1]*b[0])

    private fun multiplyVector(matrix: FloatArray, vector: FloatArray) = floatArrayOf(
        matrix[0] * vector[0] + matrix[1] * vector[1] + matrix[2] * vector[2],
        matrix[3] * vector[0] + matrix[4] * vector[1] + matrix[5] * vector[2],
        matrix[6] * vector[0] + matrix[7] * vector[1] + matrix[8] * vector[2],
    )

    private fun normalize(v: FloatArray): FloatArray {
        val length = sqrt(v[0]*v[0]+v[1]*v[1]+v[2]*v[2])
        if (length < 1e-8f) return floatArrayOf(0f,0f,0f)
        return floatArrayOf(v[0]/length, v[1]/length, v[2]/length)
    }
    private fun transpose(m: FloatArray): FloatArray = FloatArray(9).also { r -> for (row in 0 until 3) for (col in 0 until 3) r[row * 3 + col] = m[col * 3 + row] }

    private fun multiply(left: FloatArray, right: FloatArray): FloatArray {
        val result = FloatArray(9)
        for (row in 0 until 3) {
            for (col in 0 until 3) {
                // Row-major product of left × right; neither input is modified.
                result[row * 3 + col] = left[row * 3] * right[col] + left[row * 3 + 1] * right[col + 3] + left[row * 3 + 2] * right[col + 6]
            }
        }
        return result
    }
}
