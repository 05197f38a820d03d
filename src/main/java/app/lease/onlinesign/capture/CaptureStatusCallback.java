/*
 * Watches each repeating preview frame and turns frames into still JPEG captures, one at a time.
 * On each frame start, it moves the view model's capture status from UN_READY to READY. Then,
 * unless the status reads IDENTIFYING or a capture is already pending, it posts IDENTIFYING and
 * sends a still request. That request targets only the ImageReader surface, so its image reaches
 * ImageAvailableListener.
 */
package app.lease.onlinesign.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.view.Display;
import android.view.Surface;

import cn.norranix.app.lease.entity.CaptureStatus;
import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity;

import org.jetbrains.annotations.NotNull;

public final class CaptureStatusCallback extends CameraCaptureSession.CaptureCallback {
    private final IdcardTakeActivity activity;

    private final ImageReader reader;

    // Set when a still capture is sent, until the posted IDENTIFYING status is seen.
    private boolean captureSent;


    public CaptureStatusCallback(IdcardTakeActivity activity, Surface surface, ImageReader reader) {
        this.activity = activity;
        this.reader = reader;
    }

    @Override
    public void onCaptureStarted(@NotNull CameraCaptureSession session, @NotNull CaptureRequest request, long timestamp, long frameNumber) {
        if (activity.getViewModel().getCaptureStatus().getValue() == CaptureStatus.UN_READY) {
            activity.getViewModel().getCaptureStatus().postValue(CaptureStatus.READY);
        }
        // Example: on the first frame the status was UN_READY, so READY is posted. Whether value
        // reads UN_READY or READY here, neither is IDENTIFYING, so with captureSent false the
        // capture branch runs on that same frame.
        CaptureStatus value = activity.getViewModel().getCaptureStatus().getValue();
        // postValue applies later on the main thread, so getValue here may still return the
        // earlier status; captureSent keeps the frames in between from sending another capture.
        if (value == CaptureStatus.IDENTIFYING) {
            captureSent = false;
        } else if (!captureSent) {
            captureSent = true;
            activity.getViewModel().getCaptureStatus().postValue(CaptureStatus.IDENTIFYING);
            // With no session on the activity, IDENTIFYING is still posted and captureSent stays
            // true, so nothing is sent until a frame sees IDENTIFYING.
            CameraCaptureSession captureSession = activity.captureSession;
            if (captureSession != null) {
                try {
                    CameraDevice device = captureSession.getDevice();
                    CaptureRequest.Builder captureRequest = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    // The JPEG orientation is looked up in the activity's orientations table using
                    // the display's current rotation.
                    captureRequest.set(CaptureRequest.JPEG_ORIENTATION, activity.orientations.get(defaultDisplay.getRotation()));
                    captureRequest.addTarget(reader.getSurface());
                    // No capture callback is given, so the result shows up only as an image on the
                    // reader.
                    captureSession.capture(captureRequest.build(), null, activity.backgroundHandler);
                } catch (Throwable e) {
                    // a failed still capture is ignored
                }
            }
        }
    }
}
