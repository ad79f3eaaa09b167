/*
 * Process-wide singleton that holds shared camera, screen, sensor and AR-tracking state in static
 * volatile fields, so a value written on one thread is seen by the next read on another. The
 * instance methods are thin accessors over those statics, plus a few derived calculations: the
 * zoom factor, the scale that fits the preview to the screen, and the mapping of a screen point
 * into preview coordinates. A tap is handed over as a one-shot value: setTouchPosition stores it,
 * and consumeTouch returns it once and then resets it to the -1 sentinel. Several methods expose
 * the same fields under a second set of names.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SensorConfig {
    public static final SensorConfig INSTANCE = new SensorConfig();

    /**
     * Volatile applies only to the array reference: the getters return the live array, not a copy,
     * so only a setter's replacement of the whole array is published as a volatile write. The
     * default is the 3x3 identity matrix.
     */
    public static volatile float[] rotationMatrix = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
    public static volatile float[] cameraPosition = {0f, 1.3f, 0f};
    public static volatile float[] upVector = {0f, 0f, -1f};
    public static volatile float cameraHeight = 1.3f;
    public static volatile float fovScale = 1.6f;
    /**
     * Preview dimensions in pixels; computeScale and screenToWorld combine them with screenWidth
     * and screenHeight.
     */
    public static volatile int previewWidth = 480;
    public static volatile int previewHeight = 640;
    public static volatile float centerX = 320f;
    public static volatile float centerY = 320f;
    public static volatile float viewHeight = 240f;
    public static volatile float viewWidth = 320f;
    public static volatile int screenWidth = 1080;
    public static volatile int screenHeight = 2340;
    public static volatile float zoomPercent = 85f;
    public static volatile float smoothingFactor = 0.02f;
    public static volatile boolean enabled = true;
    public static volatile float filterAlpha = 0.92f;
    public static volatile String statusText = "等待放置";
    public static volatile String sensorType = "IMU";
    public static volatile long lastTimestamp = 0L;
    public static volatile float gyroRate = 0f;
    public static volatile int frameCount = 0;
    public static final int BUFFER_SIZE = 8;
    public static volatile boolean sensorReady = false;
    public static volatile boolean calibrated = false;
    public static volatile float brightness = 0f;
    public static volatile boolean autoFocus = true;
    public static volatile boolean active = false;
    /**
     * A value of -1 marks an unset coordinate, and consumeTouch treats any negative touch
     * coordinate as no pending tap.
     */
    public static volatile float gestureX = -1f;
    public static volatile float gestureY = -1f;
    public static volatile float touchX = -1f;
    public static volatile float touchY = -1f;
    public static volatile boolean paused = false;
    public static volatile int offsetX = 0;
    public static volatile int orientation = 0;
    public static volatile boolean debugMode = false;

    public final float[] getRotationMatrix() {
        return rotationMatrix;
    }

    public final float[] getCameraPosition() {
        return cameraPosition;
    }

    public final void setCameraPosition(float[] fArr) {
        // The setters for array and String fields reject null through the Kotlin parameter check
        // before they assign anything.
        Intrinsics.checkNotNullParameter(fArr, "<set-?>");
        cameraPosition = fArr;
    }

    public final float[] getUpVector() {
        return upVector;
    }

    public final void setUpVector(float[] fArr) {
        Intrinsics.checkNotNullParameter(fArr, "<set-?>");
        upVector = fArr;
    }

    public final float getCameraHeight() {
        return cameraHeight;
    }

    public final float getFovScale() {
        return fovScale;
    }

    public final void setFovScale(float fovScale) {
        SensorConfig.fovScale = fovScale;
    }

    public final void setScreenWidth(int screenWidth) {
        SensorConfig.screenWidth = screenWidth;
    }

    public final float getViewHeight() {
        return viewHeight;
    }

    public final void setViewHeight(float viewHeight) {
        SensorConfig.viewHeight = viewHeight;
    }

    public final float getViewWidth() {
        return viewWidth;
    }

    public final void setViewWidth(float viewWidth) {
        SensorConfig.viewWidth = viewWidth;
    }

    public final int getPreviewHeight() {
        return previewHeight;
    }

    public final void setScreenHeight(int screenHeight) {
        SensorConfig.screenHeight = screenHeight;
    }

    public final int getPreviewWidth() {
        return previewWidth;
    }

    public final float getSmoothingFactor() {
        return smoothingFactor;
    }

    public final float getCenterX() {
        return centerX;
    }

    public final void setCenterX(float centerX) {
        SensorConfig.centerX = centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    public final void setCenterY(float centerY) {
        SensorConfig.centerY = centerY;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final float getFilterAlpha() {
        return filterAlpha;
    }

    public final float computeZoomScale() {
        // Maps zoomPercent to a factor that shrinks as the percentage grows: 85 gives 1 - 0.85 *
        // 0.75 = 0.3625 and 100 gives 0.25. Results are clamped to [0.2, 1], so anything above
        // about 106.7 yields 0.2 and a negative percentage yields 1.
        return RangesKt.coerceIn(1f - (zoomPercent / 100f) * 0.75f, 0.2f, 1.0f);
    }

    public final String getStatusText() {
        return statusText;
    }

    public final void setStatusText(String statusText) {
        Intrinsics.checkNotNullParameter(statusText, "<set-?>");
        SensorConfig.statusText = statusText;
    }

    public final void setGyroRate(float gyroRate) {
        SensorConfig.gyroRate = gyroRate;
    }

    public final void setFrameCount(int frameCount) {
        SensorConfig.frameCount = frameCount;
    }

    public final void setSensorReady(boolean sensorReady) {
        SensorConfig.sensorReady = sensorReady;
    }

    public final boolean isSensorReady() {
        return sensorReady;
    }

    public final void setCalibrated(boolean calibrated) {
        SensorConfig.calibrated = calibrated;
    }

    public final boolean isCalibrated() {
        return calibrated;
    }

    public final float getBrightness() {
        return brightness;
    }

    public final boolean isAutoFocus() {
        return autoFocus;
    }

    public final void setAutoFocus(boolean autoFocus) {
        SensorConfig.autoFocus = autoFocus;
    }

    public final void setGestureX(float gestureX) {
        SensorConfig.gestureX = gestureX;
    }

    public final void setGestureY(float gestureY) {
        SensorConfig.gestureY = gestureY;
    }

    public final void setTouchPosition(float x, float y) {
        touchX = x;
        touchY = y;
    }

    /**
     * Returns the stored tap once and clears it to -1, -1, so the next call returns null until
     * setTouchPosition stores a new tap; a tap with either coordinate negative is reported as none
     * and left in place.
     */
    public final Pair consumeTouch() {
        float x = touchX;
        float y = touchY;
        if (x < 0f || y < 0f) return null;
        touchX = -1f;
        touchY = -1f;
        return new Pair(x, y);
    }

    public final Pair screenToWorld(float worldX, float worldY) {
        // Undoes the centred fill: it subtracts the offset at which the scaled preview's top-left
        // corner lands on screen, then divides by the scale. With the defaults (preview 480x640,
        // screen 1080x2340) the scale is 3.65625, left is -337.5 and top is 0, so the screen
        // centre (540, 1170) maps to the preview centre (240, 320).
        float scaleWorld = computeScale();
        float left = (screenWidth - previewWidth * scaleWorld) / 2f;
        float top = (screenHeight - previewHeight * scaleWorld) / 2f;
        return new Pair((worldX - left) / scaleWorld, (worldY - top) / scaleWorld);
    }

    public final float computeScale() {
        // Dimensions below 1 are raised to 1, so a zero preview size cannot cause a division by
        // zero.
        float iw = RangesKt.coerceAtLeast(previewWidth, 1f);
        float ih = RangesKt.coerceAtLeast(previewHeight, 1f);
        // Taking the larger ratio makes the preview cover the whole screen and crops it along the
        // other axis; with the defaults, 1080/480 = 2.25 and 2340/640 = 3.65625, which gives
        // 3.65625.
        return Math.max(screenWidth / iw, screenHeight / ih);
    }

    public final void setPaused(boolean paused) {
        SensorConfig.paused = paused;
    }

    public final void setOrientation(int orientation) {
        SensorConfig.orientation = orientation;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void setOffsetX(int offsetX) {
        SensorConfig.offsetX = offsetX;
    }

    public final void setActive(boolean active) {
        SensorConfig.active = active;
    }

    public final void setPreviewHeight(int previewHeight) {
        SensorConfig.previewHeight = previewHeight;
    }

    public final void setPreviewWidth(int previewWidth) {
        SensorConfig.previewWidth = previewWidth;
    }

    public final boolean isActive() {
        return active;
    }

    public final float getGestureX() {
        return gestureX;
    }

    public final float getGestureY() {
        return gestureY;
    }

    public final void setLastTimestamp(long lastTimestamp) {
        SensorConfig.lastTimestamp = lastTimestamp;
    }

    public final void setRotationMatrix(float[] fArr) {
        Intrinsics.checkNotNullParameter(fArr, "<set-?>");
        rotationMatrix = fArr;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final void setDebugMode(boolean debugMode) {
        SensorConfig.debugMode = debugMode;
    }

    public final void setSensorType(String sensorType) {
        Intrinsics.checkNotNullParameter(sensorType, "<set-?>");
        SensorConfig.sensorType = sensorType;
    }

    public final void setFilterAlpha(float filterAlpha) {
        SensorConfig.filterAlpha = filterAlpha;
    }

    // The AR tracker's names for the values above: ArTracker writes the focal lengths with setCenterX/Y and the
    // principal point with setViewHeight/Width, a tap with setTouchPosition, the mode into sensorType.
    public final float getFocalX() {
        return centerX;
    }

    public final float getFocalY() {
        return centerY;
    }

    public final float getPrincipalX() {
        return viewHeight;
    }

    public final float getPrincipalY() {
        return viewWidth;
    }

    /**
     * Behaves like consumeTouch, one shot only, so calling either method uses up the tap for both.
     */
    public final Pair getPendingTap() {
        return consumeTouch();
    }

    public final Pair mapTapToImage(float x, float y) {
        return screenToWorld(x, y);
    }

    public final String getTrackingMode() {
        return sensorType;
    }

    /**
     * Goes through setSensorType, so a null mode is rejected.
     */
    public final void setTrackingMode(String mode) {
        setSensorType(mode);
    }

    public final void setBrightness(float brightness) {
        SensorConfig.brightness = brightness;
    }

    /**
     * The anchor position and upVector are the same field, so setting either one changes both.
     */
    public final float[] getAnchorPosition() {
        return upVector;
    }

    public final void setAnchorPosition(float[] position) {
        setUpVector(position);
    }

    /**
     * Writes the same flag that isSensorReady reads, and setAnchorTime writes the same timestamp
     * that setLastTimestamp does.
     */
    public final void setAnchorPlaced(boolean placed) {
        sensorReady = placed;
    }

    public final void setAnchorTime(long time) {
        lastTimestamp = time;
    }

    public final boolean isTrackingEnabled() {
        return enabled;
    }

    public final float getSmoothing() {
        return smoothingFactor;
    }

    // The AR camera mode's switch (the home toggle) and the tracker's own state.
    public static volatile boolean arEnabled = false;
    /**
     * Stays true until setResetRequested(false) is called, because nothing in this class clears
     * it.
     */
    public static volatile boolean resetRequested = false;
    /**
     * Defaults are continuous mode on, a plane height of 0 and a minimum translation of 0.001;
     * this class reads these three but has no setters for them.
     */
    public static volatile boolean continuousMode = true;
    public static volatile float planeHeight = 0f;
    public static volatile float minTranslation = 0.001f;
    public static volatile int trackedPointCount = 0;
    public static volatile int inlierCount = 0;

    public final boolean isArEnabled() {
        return arEnabled;
    }

    public final void setArEnabled(boolean enabled) {
        arEnabled = enabled;
    }

    public final boolean isResetRequested() {
        return resetRequested;
    }

    public final void setResetRequested(boolean requested) {
        resetRequested = requested;
    }

    public final boolean isContinuousMode() {
        return continuousMode;
    }

    public final float getPlaneHeight() {
        return planeHeight;
    }

    public final float getMinTranslation() {
        return minTranslation;
    }

    /**
     * This class has setters for the two counts but no getters.
     */
    public final void setTrackedPointCount(int count) {
        trackedPointCount = count;
    }

    public final void setInlierCount(int count) {
        inlierCount = count;
    }
}
