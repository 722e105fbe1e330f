/*
 * Opens a camera on a dedicated background looper thread and then hands the result to the scanner
 * view on the main thread. The constructor starts the thread itself, so openCamera can be called
 * as soon as an instance exists. Each openCamera call posts one job to this thread, and that job
 * posts one preview-setup job to the main looper.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;

public class CameraThread extends HandlerThread {

    private BarcodeScannerView listener;

    public CameraThread(BarcodeScannerView listener) {
        super("CameraHandlerThread");
        this.listener = listener;
        // Starting here makes getLooper() in openCamera return this thread's looper, because
        // getLooper waits until a started thread has prepared one.
        start();
    }

    public void openCamera(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(new Runnable() {
            @Override
            public void run() {
                // Open the camera off the main thread, then hand the preview to the UI thread
                final Camera camera = CameraUtils.getCameraInstance(cameraId);
                // setupCameraPreview touches views, so it is posted to the main looper rather than
                // run on this background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.setupCameraPreview(CameraWrapper.getWrapper(camera, cameraId));
                    }
                });
            }
        });
    }
}
