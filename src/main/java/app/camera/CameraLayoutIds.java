/*
 * Holds three fixed int constants named for the camera screen's preview, capture and switch views.
 */
package app.camera;

public final class CameraLayoutIds {
    public static final int previewViewId = 2131034413;
    public static final int captureButtonId = 2131034414;
    public static final int switchButtonId = 2131034415;
}
