/*
 * Processes each CameraX frame: the RGBA image, rotated to display orientation, is handed to a
 * double buffer for rendering, then converted to gray and tracked against the previous gray frame
 * with pyramidal Lucas–Kanade optical flow. A RANSAC homography on the surviving points, combined
 * with the rotation matrix read from SensorConfig, moves an estimated camera position in
 * continuous mode; otherwise the camera is pinned above the origin. Tap and reset requests are
 * polled from SensorConfig at the start of each tracked frame, and a tap places an anchor where
 * its ray meets a horizontal plane. State carried between frames is previousFrame, previousPoints,
 * anchorRotation, anchorOffset, cameraPosition and lostCount, while intrinsics are written to
 * SensorConfig once, from setCalibration values or a fallback guess.
 */
package unnamed;

import androidx.camera.core.ImageAnalysis;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.camera.core.ImageProxy;

import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.core.TermCriteria;
import org.opencv.imgproc.Imgproc;
import org.opencv.video.Video;

/**
 * Monocular AR tracker: LK optical flow between consecutive gray frames,
 * RANSAC homography on the tracked points, and a camera-position update
 * derived from the homography together with the IMU rotation.
 */
public final class ArTracker implements ImageAnalysis.Analyzer {

    public static final Companion Companion = new Companion();

    // 3D 位置
    public float[] cameraPosition = { 0f, 1.3f, 0f };
    // 平滑后的上一次帧间平移
    public float[] anchorOffset = new float[3];

    // 上一关键帧时的相机旋转矩阵
    public float[] anchorRotation;

    // 相机内参 (由 setCalibration 设置)
    public double fx, fy, cx, cy;
    /**
     * Resolution at which fx, fy, cx and cy were measured; calibW of 0 means no calibration, and
     * applyIntrinsics then does nothing.
     */
    public int calibW, calibH;

    /**
     * Time of the last tap that passed the 300 ms debounce in placeAnchor; it is updated even when
     * the tap is then rejected for AR being disabled.
     */
    public long lastAnchorTime;

    // 实时图像缓冲（只给渲染用）
    public byte[] pixelBuffer = new byte[0];

    /**
     * Consecutive frames without a pose update; it is shared by two branches of trackFrame, which
     * redetect and reset it above 4 when too few LK points survive and above 6 when the homography
     * is rejected.
     */
    public int lostCount;
    /**
     * Limits the pose log in trackFrame to at most one line every 5 seconds.
     */
    public long lastLogTime;
    public boolean firstFrameLogged;

    // 追踪参数
    public final TermCriteria termCriteria = new TermCriteria(TermCriteria.EPS + TermCriteria.COUNT, 20, 0.03);

    // LK 光流窗口大小
    public final Size winSize = new Size(21, 21);

    // 上一帧的灰度图
    public Mat previousFrame;
    /**
     * Corner positions in previousFrame that feed the next LK call; null until the first
     * detection, and fewer than 25 forces redetection.
     */
    public MatOfPoint2f previousPoints;

    // FPS统计
    public long fpsWindowStart;
    /**
     * Frames counted since fpsWindowStart; both are reset each time a window of at least one
     * second closes.
     */
    public int frameCount;

    // 当前帧分辨率
    public int imageWidth;
    public int imageHeight;
    public int rotationDegrees; // 当前帧的旋转 (0/90/180/270)

    /**
     * Guards the one-time intrinsics write; setCalibration clears it so new calibration values are
     * applied.
     */
    public boolean intrinsicsSet;

    @Override
    public void analyze(ImageProxy imageProxy) {
        // Size and rotation are stored first because applyIntrinsics and setFallbackIntrinsics
        // read them on this same frame.
        try {
            imageWidth = imageProxy.getWidth();
            imageHeight = imageProxy.getHeight();
            rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            if (!firstFrameLogged) {
                firstFrameLogged = true;
                AppLogger.infoDefault(AppLogger.INSTANCE, "ArLab-Tracker", "AR 首帧 " + imageProxy.getWidth() + "x" + imageProxy.getHeight() + " rot=" + rotationDegrees, null, 4, null);
            }

            // Calibrated intrinsics are tried before the fallback, and the fallback returns as
            // soon as SensorConfig is active, so a calibration present on the first frame is not
            // overridden by the guess.
            applyIntrinsics();
            setFallbackIntrinsics();

            Mat rgbaMat = imageToMat(imageProxy);
            // Null when the image has no plane or its buffer is shorter than the rows need; the
            // finally block still closes the proxy and counts the frame.
            if (rgbaMat == null) return;

            // 先把 RGBA 帧交给渲染端, 再做追踪
            copyToRgbaBuffer(rgbaMat);

            // RGBA -> 灰度
            Mat gray = new Mat();
            Imgproc.cvtColor(rgbaMat, gray, Imgproc.COLOR_RGBA2GRAY);
            // The display copy was already taken, so only the gray image is needed from here on.
            rgbaMat.release();

            trackFrame(gray);
            gray.release();

        } catch (Throwable e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", "analyze 异常: " + e.getMessage(), null, 4, null);
        } finally {
            // ImageAnalysis does not deliver further frames until each ImageProxy is closed, so
            // this must run even when analysis throws.
            imageProxy.close();
            frameCount++;
            long now = System.currentTimeMillis();
            if (fpsWindowStart == 0) {
                fpsWindowStart = now;
            } else if (now - fpsWindowStart >= 1000L) {
                // Frames per second over the window, e.g. 25 frames in 1250 ms gives 25 * 1000 /
                // 1250 = 20.
                SensorConfig.INSTANCE.setFrameCount((int) (frameCount * 1000 / (now - fpsWindowStart)));
                frameCount = 0;
                fpsWindowStart = now;
            }
        }
    }

    /**
     * 将校准内参按当前分辨率缩放, 再按帧旋转换到显示方向后写入 SensorConfig。
     * 只计算一次。
     */
    public void applyIntrinsics() {
        // 必须有校准分辨率和当前分辨率都有效才计算
        if (intrinsicsSet || calibW == 0 || imageWidth == 0 || imageHeight == 0) return;

        // 校准内参像素 → 分辨率缩放
        double scaleX = (double) imageWidth / calibW;
        // Scales the calibration to the frame size per axis, e.g. calibration at 1920x1080 and a
        // 640x480 frame give scaleX 1/3 and scaleY 0.444, so fx 1500 becomes 500; aspect ratios
        // that differ scale the axes differently.
        double scaleY = (double) imageHeight / calibH;

        double fx_ = fx * scaleX;
        double fy_ = fy * scaleY;
        double cx_ = cx * scaleX;
        double cy_ = cy * scaleY;

        int srcW = imageWidth;
        int srcH = imageHeight;
        int dstW = srcW, dstH = srcH;
        double newCx = cx_, newCy = cy_;
        double fxF, fyF;

        // For 90°, the principal point follows the pixel mapping, the focal lengths swap and the
        // output size transposes; e.g. a 640x480 frame with cx_ 320 and cy_ 240 yields newCx = 480
        // - 1 - 240 = 239, newCy = 320 and a 480x640 result.
        switch (rotationDegrees) {
            case 90:
                // 顺时针 90°: (x, y) → (H-1-y, x)
                newCx = srcH - 1 - cy_;   newCy = cx_;
                fxF = fy_;                fyF = fx_;
                dstW = srcH;              dstH = srcW;
                break;
            case 180:
                newCx = srcW - 1 - cx_;   newCy = srcH - 1 - cy_;
                fxF = fx_;                fyF = fy_;
                break;
            // The inverse quarter turn: (x, y) maps to (y, W-1-x), again swapping focal lengths
            // and dimensions.
            case 270:
                newCx = cy_;              newCy = srcW - 1 - cx_;
                fxF = fy_;                fyF = fx_;
                dstW = srcH;              dstH = srcW;
                break;
            // Any other rotation value, including 0, leaves the scaled values unchanged.
            default:
                fxF = fx_;                fyF = fy_;
        }

        SensorConfig cfg = SensorConfig.INSTANCE;
        cfg.setPreviewWidth(dstW);
        cfg.setPreviewHeight(dstH);
        cfg.setCenterX((float) fxF);
        cfg.setCenterY((float) fyF);
        cfg.setViewHeight((float) newCx);
        cfg.setViewWidth((float) newCy);
        cfg.setActive(true);
        // Marking SensorConfig active also makes setFallbackIntrinsics return early on every later
        // frame.
        intrinsicsSet = true;
        AppLogger.infoDefault(AppLogger.INSTANCE, "ArLab-Tracker",
            String.format("内参 fx=%.1f fy=%.1f cx=%.1f cy=%.1f img=%dx%d rot=%d",
                fxF, fyF, newCx, newCy, dstW, dstH, rotationDegrees), null, 4, null);
    }

    /**
     * 没有校准内参时，用 f = 0.8 * max(w,h) 的启发式值保底，主点取画面中心。
     */
    public void setFallbackIntrinsics() {
        SensorConfig cfg = SensorConfig.INSTANCE;
        // Runs every frame but only acts while SensorConfig is not active, i.e. until
        // applyIntrinsics or this method has run once.
        if (cfg.isActive()) return;
        // 显示尺寸跟 rotationDegrees 走
        int dispW = (rotationDegrees == 90 || rotationDegrees == 270) ? imageHeight : imageWidth;
        int dispH = (rotationDegrees == 90 || rotationDegrees == 270) ? imageWidth : imageHeight;
        // Example: a 480x640 display gives f = 640 * 0.8 = 512 with the principal point at (240,
        // 320).
        float f = Math.max(dispW, dispH) * 0.8f;
        cfg.setPreviewWidth(dispW);
        cfg.setPreviewHeight(dispH);
        cfg.setCenterX(f); cfg.setCenterY(f);
        cfg.setViewHeight(dispW / 2f); cfg.setViewWidth(dispH / 2f);
        cfg.setActive(true);
        // Once set, applyIntrinsics also returns early, so a later calibration only takes effect
        // through setCalibration, which clears this flag.
        intrinsicsSet = true;
        AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker",
            String.format("内参兜底 f=%.1f img=%dx%d", f, dispW, dispH), null, 4, null);
    }

    // ======================== 单应性矩阵 (Homography) 追踪 ========================

    /** 把 Mat 数据拷成字节数组 */
    public byte[] matToBytes(Mat mat) {
        // Byte count is element count times element size; for the RANSAC mask that is one byte per
        // matched point.
        int total = (int) (mat.total() * mat.elemSize());
        if (total <= 0) return new byte[0];
        byte[] data = new byte[total];
        // A failed read is swallowed and leaves zeros, which callers counting nonzero mask bytes
        // treat as outliers.
        try { mat.get(0, 0, data); } catch (Throwable ignored) {}
        return data;
    }

    /**
     * 检测点不够时补检——只加入不在已有追踪点附近的新点。
     * everyFrame=true 表示不管现有点数都补（用于初始/重捕）。
     */
    public void supplementFeatures(Mat gray, MatOfPoint2f trackedPts, boolean everyFrame) {
        // With everyFrame false, the method is a no-op while at least 110 points are still
        // tracked.
        int trackedCount = (int) trackedPts.total();

        // 点数够就跳过
        if (!everyFrame && trackedCount >= 110) return;

        MatOfPoint newPts = new MatOfPoint();
        try {
            // Up to 240 corners, quality at least 0.01 of the strongest corner, detected corners
            // at least 12 px apart.
            Imgproc.goodFeaturesToTrack(gray, newPts, 240, 0.01, 12.0);
            // Nothing detected leaves trackedPts untouched; the finally block still releases
            // newPts.
            if (newPts.total() == 0) return;

            Point[] trackedArr = trackedPts.toArray();
            ArrayList<Point> merged = new ArrayList<>(trackedArr.length + (int) newPts.total());
            // Every existing tracked point is kept in its original order; the 240 limit below only
            // stops further new points from being appended.
            CollectionsKt.addAll(merged, trackedArr);

            // 新点与任一已有点在 x、y 上都相差不到 8 px 就丢弃；总数到 240 停止
            Point[] newArr = newPts.toArray();
            for (Point np : newArr) {
                boolean nearTracked = false;
                for (Point p : trackedArr) {
                    // A box test rather than a distance: a new point at (105, 100) is dropped next
                    // to a tracked (100, 100), while one at (108, 100) is kept.
                    if (Math.abs(p.x - np.x) < 8.0 && Math.abs(p.y - np.y) < 8.0) {
                        nearTracked = true;
                        break;
                    }
                }
                if (!nearTracked) merged.add(np);
                if (merged.size() >= 240) break;
            }

            Point[] all = merged.toArray(new Point[0]);
            // fromArray overwrites trackedPts in place, so the caller's previousPoints object
            // receives the merged set.
            trackedPts.fromArray(all);
        } catch (Throwable e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", "补点异常: " + e.getMessage(), null, 4, null);
        } finally {
            newPts.release();
        }
    }

    // ======================== 3x3 矩阵工具 ========================

    public float[] multiply3x3(float[] a, float[] b) {
        // Row-major 3x3 product r = a · b, returned as a new array.
        float[] r = new float[9];
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++)
            r[i * 3 + j] = a[i * 3] * b[j] + a[i * 3 + 1] * b[j + 3] + a[i * 3 + 2] * b[j + 6];
        return r;
    }
    /**
     * Row-major 3x3 matrix times a 3-vector.
     */
    public float[] multiplyMatVec(float[] m, float[] v) {
        return new float[] {
            m[0] * v[0] + m[1] * v[1] + m[2] * v[2],
            m[3] * v[0] + m[4] * v[1] + m[5] * v[2],
            m[6] * v[0] + m[7] * v[1] + m[8] * v[2]
        };
    }
    /**
     * 放置锚点
     */
    public void placeAnchor(float screenX, float screenY) {
        long now = System.currentTimeMillis();
        // Taps arriving within 300 ms of the last accepted one are ignored.
        if (now - lastAnchorTime < 300) return; // 防抖
        lastAnchorTime = now;

        SensorConfig cfg = SensorConfig.INSTANCE;
        if (!cfg.isArEnabled() || !cfg.isActive()) return;

        // 1. 从点击点反算射线
        Pair origRay = cfg.mapTapToImage(screenX, screenY);
        // The tap is mapped to image pixel coordinates before back-projection.
        float screenRayX = ((Number) origRay.getFirst()).floatValue(), screenRayY = ((Number) origRay.getSecond()).floatValue();
        float[] screenRay = normalizePoint(screenRayX, screenRayY);

        float[] rotMat = cfg.getRotationMatrix();
        // The unit camera-frame ray is rotated into the world frame with the current rotation
        // matrix.
        float[] worldRay = multiplyMatVec(rotMat, screenRay);

        // 2. 射线近似水平或向上 -> 失败
        if (worldRay[1] > -0.1f) {
            cfg.setStatusText("请把手机朝下对准桌面");
            return;
        }

        // 3. 重置相机位置到 (0, 相机高度, 0)
        cameraPosition = new float[] { 0f, cfg.getCameraHeight(), 0f };
        cfg.setCameraPosition(cameraPosition.clone());

        // 4. 求射线与平面 Y = planeHeight 的交点
        float t = (cfg.getPlaneHeight() - cameraPosition[1]) / worldRay[1];
        float hitX = cameraPosition[0] + worldRay[0] * t;
        float hitZ = cameraPosition[2] + worldRay[2] * t;
        float hitY = cfg.getPlaneHeight();

        cfg.setAnchorPosition(new float[] { hitX, hitY, hitZ });

        cfg.setAnchorPlaced(true);
        cfg.setAnchorTime(System.currentTimeMillis());
        // Restarts translation smoothing for the new anchor.
        anchorOffset = new float[3];

        // Becomes the previous-frame rotation that updatePose compares against.
        anchorRotation = rotMat.clone();

        cfg.setStatusText(String.format("锚定(%.1fm)", t));
        AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", String.format("AR 放置锚点 (%.2f, %.2f) 距离 %.2fm", cfg.getAnchorPosition()[0], cfg.getAnchorPosition()[2], t), null, 4, null);
    }

    public void trackFrame(Mat gray) {
        SensorConfig cfg = SensorConfig.INSTANCE;

        // --- 处理屏幕点击 ---
        Pair tap = cfg.getPendingTap();
        // A tap is handled before the reset check, so a reset requested in the same frame clears
        // the anchor just placed.
        if (tap != null) placeAnchor(((Number) tap.getFirst()).floatValue(), ((Number) tap.getSecond()).floatValue());
        // --- 处理重置 ---
        if (cfg.isResetRequested()) {
            cfg.setResetRequested(false);
            // After reset previousFrame is null, so the next frame takes the size-mismatch path
            // and redetects features.
            reset();
            cfg.setAnchorPlaced(false);
            cfg.setStatusText("已重置");
            return;
        }

        // --- AR 核心条件 ---
        if (!cfg.isTrackingEnabled()) return;
        if (!cfg.isArEnabled() || !cfg.isActive()) return;
        // A focal length of 1 or below is treated as intrinsics not yet available.
        if (cfg.getFocalX() <= 1f) return; // 内参未就绪

        // 0. 画面亮度门限 — 只在极暗场景视作无效帧
        double mean = Core.mean(gray).val[0];
        cfg.setBrightness((float) mean);
        // Mean gray below 12 of 255 freezes tracking; the frame is still stored so the next LK
        // call compares against it, while points are kept.
        if (mean < 12) {
            cfg.setStatusText(String.format("画面太暗(%.0f)", mean));
            cfg.setTrackingMode("冻结");
            cfg.setTrackingMode("冻结");
            if (previousFrame != null) previousFrame.release();
            previousFrame = gray.clone();
            return;
        }

        // 1. 获取上一帧灰度图，用于 LK 光流
        Mat prevGray = previousFrame;

        // 尺寸必须一致（旋转切换 / 分辨率切换都会突变）
        if (prevGray == null || prevGray.rows() != gray.rows() || prevGray.cols() != gray.cols()) {
            if (prevGray != null) prevGray.release();
            previousFrame = gray.clone();
            redetectFeatures(gray);
            return;
        }
        // 点太少，重新检测
        if (previousPoints == null || previousPoints.total() < 25) {
            // Detection runs on gray before it becomes previousFrame, so the new points belong to
            // the stored frame.
            redetectFeatures(gray);
            if (previousFrame != null) previousFrame.release();
            previousFrame = gray.clone();
            return;
        }

        // --- 2. Optical Flow ---
        MatOfPoint2f nextPoints = new MatOfPoint2f();
        MatOfByte status = new MatOfByte();
        MatOfFloat err = new MatOfFloat();

        try {
            // 3 层金字塔, minEigThreshold 0.0001
            Video.calcOpticalFlowPyrLK(
                previousFrame,
                gray,
                previousPoints,
                nextPoints,
                status,
                err,
                winSize,
                3,
                termCriteria,
                0,
                0.0001
            );
        } catch (Throwable e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", "LK 异常: " + e.getMessage(), null, 4, null);
            // On LK failure the frame is handled like a fresh start: new corners, stored frame, no
            // pose update.
            releaseMats(nextPoints, status, err);
            redetectFeatures(gray);
            if (previousFrame != null) previousFrame.release();
            previousFrame = gray.clone();
            return;
        }

        // 整理追踪点
        byte[] statusArr = status.toArray();
        Point[] prevArr = previousPoints.toArray();
        Point[] nextArr = nextPoints.toArray();

        ArrayList<Point> validPrev = new ArrayList<>(prevArr.length);
        ArrayList<Point> validNext = new ArrayList<>(prevArr.length);

        // Keeps pairs with status 1 whose new position lies at least 2 px from the left and top
        // and 3 px from the right and bottom, e.g. x above 637 is rejected in a 640-wide frame;
        // validPrev and validNext stay index-aligned.
        for (int i = 0; i < prevArr.length; i++) {
            if ((i < statusArr.length ? statusArr[i] : 0) != 1) continue;
            Point p = ArraysKt.getOrNull(nextArr, i);
            // 基本合法性校验
            if (p == null) continue;
            if (p.x < 2 || p.y < 2) continue;
            if (p.x > gray.cols() - 3) continue;
            if (p.y > gray.rows() - 3) continue;

            validPrev.add(prevArr[i]);
            validNext.add(p);
        }

        float matchRatio = 0f;
        int inliers = 0;

        SensorConfig tc = SensorConfig.INSTANCE;
        tc.setTrackedPointCount(validPrev.size());
        // Fewer than 15 pairs are too few for a homography, so the frame counts as lost and only
        // IMU rotation applies.
        if (validPrev.size() < 15) {
            // 光流点过少，直接用IMU推算
            lostCount++;
            tc.setInlierCount(0);
            tc.setStatusText("跟踪弱(" + validPrev.size() + "点)");
            tc.setTrackingMode("IMU");

            // 连续多帧点太少，需要重捕
            if (lostCount > 4) {
                redetectFeatures(gray);
                lostCount = 0;
            }
            releaseMats(nextPoints, status, err);
            if (previousFrame != null) previousFrame.release();
            previousFrame = gray.clone();

            return;
        }

        // --- 3. Fit Homography (RANSAC) ---
        MatOfPoint2f matchedPrev = new MatOfPoint2f(validPrev.toArray(new Point[0]));
        MatOfPoint2f matchedNext = new MatOfPoint2f(validNext.toArray(new Point[0]));
        Mat mask = new Mat();
        Mat h = null;

        try {
            // RANSAC: 重投影阈值 3px, 最多 2000 次迭代, 置信度 0.995; mask 用于统计内点数
            h = Calib3d.findHomography(
                matchedPrev, matchedNext, Calib3d.RANSAC, 3.0, mask, 2000, 0.995
            );
            if (h != null && !h.empty()) {
                byte[] m = matToBytes(mask);
                for (byte b : m) if (b != 0) inliers++;
            }
        } catch (Throwable e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", "findHomography 异常: " + e.getMessage(), null, 4, null);
        }
        tc.setInlierCount(inliers);
        // Example: 40 inliers of 60 pairs gives 0.667 and passes the 0.55 gate, while 30 of 60
        // gives 0.5 and fails even though 30 ≥ 25.
        matchRatio = validPrev.isEmpty() ? 0f : (float) inliers / validPrev.size();

        // --- 4. Update Pose ---
        // 内点数 ≥25 且内点率 ≥55% 才用 H 更新位姿
        boolean trackOk = (h != null && !h.empty()
            && inliers >= 25 && matchRatio >= 0.55f
            && anchorRotation != null);

        // A false result from updatePose also counts as a lost frame.
        if (trackOk && h.rows() == 3 && updatePose(h)) {
            lostCount = 0;
            tc.setStatusText("AR 锚定");
            tc.setTrackingMode(tc.isContinuousMode() ? "增量(" + inliers + ")" : "位置锁定");
        } else {
            lostCount++;
            tc.setStatusText(inliers >= 25 ? "仅旋转锚定" : "跟踪弱(" + inliers + ")");
            tc.setTrackingMode("IMU");
            // Redetection happens on the seventh consecutive frame where the pose was not updated.
            if (lostCount > 6) {
                redetectFeatures(gray);
                lostCount = 0;
            }
        }

        // --- 5. Update Keyframe & Features ---
        // 下一帧只追踪 RANSAC 内点；内点少于 7 个时用 LK 成功的点兜底
        ArrayList<Point> keepMask = new ArrayList<>(inliers + 8);
        // The mask is indexed like validPrev and validNext, so inliers are carried forward at
        // their positions in the current frame.
        if (h != null && !h.empty()) {
            byte[] maskBytes = matToBytes(mask);
            int k = validPrev.size();
            for (int i = 0; i < k; i++) {
                if (i < maskBytes.length && maskBytes[i] != 0) keepMask.add(validNext.get(i));
            }
        }

        if (previousPoints != null) previousPoints.release();

        // With fewer than 7 inliers, every LK-tracked point is kept instead.
        if (keepMask.size() >= 7) {
            previousPoints = new MatOfPoint2f(keepMask.toArray(new Point[0]));
        } else {
            previousPoints = new MatOfPoint2f(validNext.toArray(new Point[0]));
        }

        // anchorRotation 跟当前相机 rotation 对齐
        float[] rotNow = SensorConfig.INSTANCE.getRotationMatrix();
        // anchorRotation is updated every frame, so updatePose always compares the rotations of
        // two consecutive frames.
        anchorRotation = Arrays.copyOf(rotNow, rotNow.length);

        // 点数不足时补点
        if (previousPoints != null) supplementFeatures(gray, previousPoints, false);

        // --- 6. Save Frame for Next Iteration ---
        if (previousFrame != null) previousFrame.release();
        previousFrame = gray.clone();

        if (h != null) h.release();
        mask.release(); matchedPrev.release(); matchedNext.release();
        releaseMats(nextPoints, status, err);

        long now = System.currentTimeMillis();
        // At most one pose log line every 5 seconds.
        if (now - lastLogTime > 5000) {
            lastLogTime = now;
            AppLogger.infoDefault(AppLogger.INSTANCE, "ArLab-Tracker", String.format(
                "AR 位姿 C=(%.2f, %.2f, %.2f) 内点=%d 亮度=%.0f %s",
                cameraPosition[0], cameraPosition[1], cameraPosition[2], inliers, mean, tc.getTrackingMode()), null, 4, null
            );
        }
    }

    // ======================== 外层控制 ========================

    /**
     * 把 RGBA 帧拷进 doubleBuffer 的写缓冲并发布，供渲染端画背景.
     */
    public void copyToRgbaBuffer(Mat rgba) {
        int w = rgba.cols(), h = rgba.rows();
        // Four bytes per RGBA pixel; pixelBuffer only grows and is reused across frames.
        int needed = w * h * 4;
        if (pixelBuffer.length < needed) pixelBuffer = new byte[needed];
        try {
            rgba.get(0, 0, pixelBuffer);
        } catch (Throwable e) {
            AppLogger.warnDefault(AppLogger.INSTANCE, "ArLab-Tracker", "取像素失败: " + e.getMessage(), null, 4, null);
            return;
        }
        DoubleBufferedFrames frames = DoubleBufferedFrames.INSTANCE;
        ByteBuffer wb = frames.getWriteBuffer();
        // A write buffer too small for this frame means the frame is not published; tracking still
        // continues.
        if (wb.capacity() < needed) return;
        wb.put(pixelBuffer, 0, needed);
        frames.publishFrame(w, h);
    }

    /**
     * Each release is attempted even if an earlier one throws.
     */
    public void releaseMats(Mat... mats) {
        for (Mat mat : mats) {
            try { mat.release(); } catch (Throwable ignored) {}
        }
    }

    /**
     * Clears tracking state only; cameraPosition is left as it is.
     */
    public void reset() {
        if (previousFrame != null) previousFrame.release();
        previousFrame = null;

        if (previousPoints != null) previousPoints.release();
        previousPoints = null;
        anchorRotation = null;

        lostCount = 0;
        anchorOffset = new float[3];
    }

    // 重新检测特征点
    public void redetectFeatures(Mat gray) {
        // An empty point set plus everyFrame true fills previousPoints with fresh corners, with no
        // overlap filtering against old points.
        if (previousPoints != null) previousPoints.release();
        previousPoints = new MatOfPoint2f();
        supplementFeatures(gray, previousPoints, true);
        // anchorRotation 跟当前相机对齐
        float[] rot = SensorConfig.INSTANCE.getRotationMatrix();
        // The rotation is captured together with the new points so the next pose update starts
        // from this frame.
        anchorRotation = Arrays.copyOf(rot, rot.length);
    }

    public void setCalibration(double fx, double fy, double cx, double cy, int width, int height) {
        // Non-positive sizes are ignored and keep any earlier calibration.
        if (width <= 0 || height <= 0) return;
        this.fx = fx;
        this.fy = fy;
        this.cx = cx;
        this.cy = cy;
        this.calibW = width;
        this.calibH = height;
        // Clearing the flag forces a recompute; before the first frame imageWidth is 0 and the
        // scaling waits for analyze.
        intrinsicsSet = false;
        applyIntrinsics();
    }

    /**
     * 用帧间单应矩阵更新相机位置.
     * 非增量模式下相机固定在 (0, 相机高度, 0).
     * 增量模式下: 从归一化的 H 中减去 IMU 给出的帧间旋转, 乘以平面法线和相机到平面的距离
     * 得到平移估计, 平滑后转到世界系叠加到相机位置, 高度缓慢拉回标定值.
     */
    public boolean updatePose(Mat h) {
        SensorConfig cfg = SensorConfig.INSTANCE;

        // Outside continuous mode the camera is pinned at (0, camera height, 0) and the frame
        // counts as tracked.
        if (!cfg.isContinuousMode()) {
            cameraPosition[0] = 0;
            cameraPosition[2] = 0;
            cameraPosition[1] = cfg.getCameraHeight();
            cfg.setCameraPosition(cameraPosition.clone());
            return true;
        }

        float[] R_anchor = anchorRotation;
        if (R_anchor == null) return false;

        float[] R_current = cfg.getRotationMatrix();
        float focalX = cfg.getFocalX();
        float focalY = cfg.getFocalY();
        float centerX = cfg.getPrincipalX();
        float centerY = cfg.getPrincipalY();
        // Focal lengths of 1 or below mean intrinsics are not ready, so no update.
        if (focalX <= 1 || focalY <= 1) return false;

        // 按行读出 H (OpenCV row-major)
        double[] H_arr = new double[9];
        for (int i = 0; i < 9; i++) {
            // Each element is read as get(row, col)[0], row-major.
            H_arr[i] = h.get(i / 3, i % 3)[0];
        }

        double h22 = H_arr[8];
        // A near-zero h22 cannot be normalized, so the homography is rejected.
        if (Math.abs(h22) < 1e-9) return false;
        // 归一化 h[8] = 1
        for (int i = 0; i < 9; i++) H_arr[i] /= h22;

        float[] K = { focalX, 0, centerX, 0, focalY, centerY, 0, 0, 1 };
        float[] Kinv = { 1f / focalX, 0, -centerX / focalX, 0, 1f / focalY, -centerY / focalY, 0, 0, 1 };

        // Hr = K_inv * H * K
        float[] Harr = new float[9];
        for (int i = 0; i < 9; i++) Harr[i] = (float) H_arr[i];
        // Conjugating H with K moves it from pixel to normalized camera coordinates, where it can
        // be compared with a rotation.
        float[] Hr = multiply3x3(multiply3x3(Kinv, Harr), K);

        // IMU 给出的帧间旋转
        float[] R_rel = multiply3x3(transpose3x3(R_current), R_anchor);
        // 世界 +Y 在上一帧相机系下的方向
        float[] normal = multiplyMatVec(transpose3x3(R_anchor), new float[] { 0f, 1f, 0f });
        // 相机到平面的距离
        float depth = -(cameraPosition[1] - cfg.getPlaneHeight());

        float[] residual = new float[9];
        for (int i = 0; i < 9; i++) residual[i] = Hr[i] - R_rel[i];
        float[] delta = multiplyMatVec(residual, normal);
        // Removing the IMU rotation leaves the plane-induced translation term, so residual times
        // the normal times depth yields the per-frame translation delta.
        for (int i = 0; i < 3; i++) delta[i] *= depth;

        float mag = (float) Math.sqrt(delta[0] * delta[0] + delta[1] * delta[1] + delta[2] * delta[2]);
        // Non-finite values, jumps above 0.35 per frame and near-zero values return false, which
        // trackFrame counts as lost.
        if (Float.isInfinite(mag) || Float.isNaN(mag) || mag > 0.35f || mag < 1e-7f) {
            return false;
        }

        // 小于最小平移视为静止
        if (mag < cfg.getMinTranslation()) return true;

        // 与上一次平移做指数平滑
        float alpha = cfg.getSmoothing();
        for (int i = 0; i < 3; i++) {
            // Exponential smoothing, e.g. previous 0.10, new 0.20 and alpha 0.3 give 0.10 + 0.10 *
            // 0.3 = 0.13.
            delta[i] = anchorOffset[i] + (delta[i] - anchorOffset[i]) * alpha;
        }
        anchorOffset = delta.clone();

        // The smoothed delta is rotated into world axes and subtracted from the camera position.
        float[] shift = multiplyMatVec(R_current, delta);
        shift[1] *= 0.2f;  // 压小竖直方向
        cameraPosition = new float[] {
            cameraPosition[0] - shift[0],
            cameraPosition[1] - shift[1],
            cameraPosition[2] - shift[2]
        };
        // 高度缓慢拉回标定高度
        cameraPosition[1] = cameraPosition[1] + (cfg.getCameraHeight() - cameraPosition[1]) * 0.05f;
        cfg.setCameraPosition(cameraPosition.clone());
        return true;

    }

    // ======================== 核心工具 ========================

    /**
     * 把 ImageProxy 第一个 plane 的 RGBA 数据按行 (考虑 row stride) 拷进 Mat,
     * 再按帧旋转转到显示方向.
     */
    public Mat imageToMat(ImageProxy image) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ImageProxy.PlaneProxy p = ArraysKt.firstOrNull(planes);
        if (p == null) return null;
        int w = image.getWidth();
        int h = image.getHeight();

        // duplicate gives an independent position over the same bytes, so the plane's own buffer
        // position is not disturbed.
        ByteBuffer src = p.getBuffer().duplicate();
        int rowBytes = w * 4;
        Mat rgba = new Mat(h, w, CvType.CV_8UC4);
        byte[] tmp = new byte[rowBytes];
        int rowStride = p.getRowStride();
        for (int row = 0; row < h; row++) {
            int offset = row * rowStride;
            // Rows start at row * rowStride, which may exceed w * 4 because of padding; e.g. width
            // 640 with a 2624-byte stride skips 64 bytes per row, and a buffer too short for any
            // row aborts the conversion.
            if (offset + rowBytes > src.capacity()) { rgba.release(); return null; }
            ((Buffer) src).position(offset);
            src.get(tmp);
            rgba.put(row, 0, tmp);
        }

        int rot = image.getImageInfo().getRotationDegrees();
        if (rot == 0) return rgba;
        Mat rotated = new Mat();
        switch (rot) {
            case 90:  Core.rotate(rgba, rotated, Core.ROTATE_90_CLOCKWISE);         break;
            case 180: Core.rotate(rgba, rotated, Core.ROTATE_180);                 break;
            case 270: Core.rotate(rgba, rotated, Core.ROTATE_90_COUNTERCLOCKWISE); break;
            // Rotation values other than 90, 180 and 270 are copied unrotated.
            default: rgba.copyTo(rotated);
        }
        rgba.release();
        return rotated;
    }

    /** p' = normalize(K_inv * p) 按当前 SensorConfig 的内参反投. */
    public float[] normalizePoint(double screenX, double screenY) {
        SensorConfig cfg = SensorConfig.INSTANCE;
        // Example: principal point (320, 240) and focal length 500 turn a tap at (570, 240) into
        // (0.5, 0), which normalizes to about (0.447, 0, 0.894).
        float px = (float) ((screenX - cfg.getPrincipalX()) / cfg.getFocalX());
        float py = (float) ((screenY - cfg.getPrincipalY()) / cfg.getFocalY());

        float nx = px / (float) Math.sqrt(px * px + py * py + 1.0f);
        float ny = py / (float) Math.sqrt(px * px + py * py + 1.0f);
        float nz = 1.0f / (float) Math.sqrt(px * px + py * py + 1.0f);
        return new float[] { nx, ny, nz };
    }

    /**
     * For a rotation matrix the transpose is its inverse, which is how updatePose uses it.
     */
    public float[] transpose3x3(float[] m) {
        float[] t = new float[9];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                t[i * 3 + j] = m[j * 3 + i];
        return t;
    }

    public static final class Companion {
        public Companion() {}
    }

}
