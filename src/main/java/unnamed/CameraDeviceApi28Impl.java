/*
 * Creates camera capture sessions from a session configuration object by choosing one of three
 * framework session-creation calls, and reports framework access failures as the compat exception.
 * The create factory wraps a Handler in a CallbackHandlerExecutor. configureSession later casts
 * the stored executor back to that type to get the Handler back, so instances must be built with
 * that executor type. The caller's state callback is wrapped so that it is dispatched through the
 * configuration's own executor.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.core.util.Preconditions;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;

import java.util.List;

public class CameraDeviceApi28Impl extends CameraDeviceImplBase {
    public CameraDeviceApi28Impl(CameraDevice cameraDevice, Object executor) {
        super(cameraDevice, executor);
    }

    public static CameraDeviceApi28Impl create(CameraDevice cameraDevice, Handler handler) {
        return new CameraDeviceApi28Impl(cameraDevice, new CameraUtils2.CallbackHandlerExecutor(handler));
    }

    @Override
    public void configureSession(SessionConfigurationParams sessionConfig)
            throws CameraAccessExceptionCompat {
        // Validate the configuration before creating the session.
        CameraUtils2.validateConfiguration(mCameraDevice, sessionConfig);

        CaptureSessionCallbacks.StateCallback wrappedCallback =
                new CaptureSessionCallbacks.StateCallback(sessionConfig.getExecutor(),
                        sessionConfig.getStateCallback());

        List outputs = sessionConfig.getOutputs();
        // The cast throws ClassCastException if the instance was built through the constructor
        // with another executor type. checkNotNull rejects a null executor before the Handler is
        // read.
        CameraUtils2.CallbackHandlerExecutor executorImpl = Preconditions.checkNotNull(
                (CameraUtils2.CallbackHandlerExecutor) mExecutor);
        Handler handler = executorImpl.mHandler;
        InputConfigurationCompat inputConfig = sessionConfig.getInputConfiguration();
        try {
            // The input configuration is checked first. A configuration that has input is
            // therefore always reprocessable, even when its session type is high speed.
            if (inputConfig != null) {
                InputConfiguration frameworkInputConfig =
                        (InputConfiguration) inputConfig.unwrap();
                Preconditions.checkNotNull(frameworkInputConfig);
                List frameworkOutputConfigsList =
                        SessionConfigurationParams.toOutputConfigurations(outputs);
                mCameraDevice.createReprocessableCaptureSessionByConfigurations(
                        frameworkInputConfig,
                        frameworkOutputConfigsList,
                        wrappedCallback, handler);
            } else if (sessionConfig.getSessionType()
                    == SessionConfiguration.SESSION_HIGH_SPEED) {
                // The high-speed call takes raw surfaces rather than output configurations, so the
                // outputs are reduced to their surfaces here.
                List surfacesList = CameraUtils2.toSurfaces(outputs);
                mCameraDevice.createConstrainedHighSpeedCaptureSession(
                        surfacesList,
                        wrappedCallback,
                        handler);
            } else {
                List frameworkOutputConfigsList =
                        SessionConfigurationParams.toOutputConfigurations(outputs);
                mCameraDevice.createCaptureSessionByOutputConfigurations(
                        frameworkOutputConfigsList,
                        wrappedCallback,
                        handler);
            }
        } catch (CameraAccessException e) {
            // Only CameraAccessException is converted. Any other exception from the framework
            // calls passes through unchanged.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
