/*
 * Finishes capture session setup for the capture screen. When the session is configured, it is
 * stored on the activity and the page index is reset to 0. Any repeating request is stopped and
 * the capture status is posted as UN_READY. A continuous-autofocus preview request is then set
 * repeating with a CaptureStatusCallback on the activity's background handler. A failed
 * configuration, or a failure while starting the preview, closes the camera.
 */
package app.lease.onlinesign.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.view.Surface;

import cn.norranix.app.lease.entity.CaptureStatus;
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity;

import org.jetbrains.annotations.NotNull;

public final class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    private final IdcardTakeActivity activity;

    private final Surface surface;

    private final ImageReader reader;

    public PreviewSessionCallback(IdcardTakeActivity activity, Surface surface, ImageReader reader) {
        this.activity = activity;
        this.surface = surface;
        this.reader = reader;
    }

    @Override
    public void onConfigured(@NotNull CameraCaptureSession session) {
        activity.captureSession = session;
        activity.getViewModel().getPageIndex().postValue(0);
        CameraCaptureSession captureSession = activity.captureSession;
        if (captureSession != null) {
            try {
                // A CameraAccessException from stopping is rethrown unchecked instead of closing
                // the camera.
                captureSession.stopRepeating();
            } catch (CameraAccessException e) {
                throw sneakyThrow(e);
            }
        }
        // UN_READY is posted before the preview starts, so CaptureStatusCallback posts READY on
        // the first frame and then sends a still capture.
        activity.getViewModel().getCaptureStatus().postValue(CaptureStatus.UN_READY);

        captureSession = activity.captureSession;
        if (captureSession != null) {
            try {
                CaptureRequest.Builder captureRequest = captureSession.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // Only the preview surface is a target, so preview frames never reach the reader;
                // the reader is filled only by the still request in CaptureStatusCallback.
                captureRequest.addTarget(surface);
                captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                captureSession
                        .setRepeatingRequest(captureRequest.build(), new CaptureStatusCallback(activity, surface, reader), activity.backgroundHandler);
            } catch (Throwable e) {
                // a failed preview request closes the camera, as a failed configuration does
                activity.closeCamera();
            }
        }
    }

    @Override
    public void onConfigureFailed(@NotNull CameraCaptureSession session) {
        activity.closeCamera();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
