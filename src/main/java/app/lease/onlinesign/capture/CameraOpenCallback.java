/*
 * Handles the camera device's open, disconnect and error events for the capture screen. When the
 * camera opens, it picks a JPEG output size to fit the preview surface view. It then builds a
 * two-image ImageReader whose events go to ImageAvailableListener, stores that reader on the
 * activity, and asks for a capture session over both the preview surface and the reader surface.
 * PreviewSessionCallback then takes over on the activity's background handler. A disconnect or an
 * error only asks the activity to close the camera.
 */
package app.lease.onlinesign.capture;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import cn.norranix.app.lease.ui.activity.onlinsign.IdcardTakeActivity;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;

public final class CameraOpenCallback extends CameraDevice.StateCallback {
    private final IdcardTakeActivity activity;

    private final SurfaceHolder holder;

    public CameraOpenCallback(IdcardTakeActivity activity, SurfaceHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onOpened(@NotNull CameraDevice camera) {
        try {
            final Surface surface = holder.getSurface();
            CameraCharacteristics cameraCharacteristics = activity.getCameraManager().getCameraCharacteristics(camera.getId());
            StreamConfigurationMap configurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // A missing stream map or a null JPEG size list becomes an empty array, so
            // chooseOptimalSize is never handed null.
            Size[] sizes = configurationMap != null ? configurationMap.getOutputSizes(ImageFormat.JPEG) : null;
            if (sizes == null) {
                sizes = new Size[0];
            }
            Size choose = activity.chooseOptimalSize(sizes,
                    activity.getBinding().scanBox.getSurfaceView().getLayoutParams().width,
                    KotlinExpansionKt.getLayoutHeight(activity.getBinding().scanBox.getSurfaceView()));
            ImageReader reader = ImageReader.newInstance(choose.getWidth(), choose.getHeight(),
                    ImageFormat.JPEG, 2);
            reader.setOnImageAvailableListener(new ImageAvailableListener(activity), null);
            activity.imageReader = reader;
            // Both surfaces must be listed here, because a capture request can only target
            // surfaces the session was created with; the still capture later targets the reader
            // surface.
            camera.createCaptureSession(java.util.Arrays.asList(surface, reader.getSurface()),
                    new PreviewSessionCallback(activity, surface, reader), activity.backgroundHandler);
        } catch (CameraAccessException e) {
            // A CameraAccessException leaves onOpened unchecked and unwrapped, so it does not
            // close the camera the way onError does.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onDisconnected(@NotNull CameraDevice camera) {
        activity.closeCamera();
    }

    @Override
    public void onError(@NotNull CameraDevice camera, int error) {
        activity.closeCamera();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
