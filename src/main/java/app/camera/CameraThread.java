package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import app.camera.a_2;
import app.camera.d_2;
import app.camera.e_2;

public class CameraThread extends HandlerThread {

    private a_2 listener;

    public CameraThread(a_2 listener) {
        super("CameraHandlerThread");
        this.listener = listener;
        // Started in the constructor so getLooper() has a looper to return; that call blocks until
        // the thread is running.
        start();
    }

    public void openCamera(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(new Runnable() {
            @Override
            public void run() {
                // Open the camera off the main thread, then hand the preview to the UI thread
                final Camera camera = d_2.a(cameraId);
                // The listener runs on the main thread, never on this worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.setupCameraPreview(e_2.a(camera, cameraId));
                    }
                });
            }
        });
    }
}
