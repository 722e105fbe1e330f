/*
 * Holds two fixed int constants, one named for an overlay and one for a menu.
 */
package app.camera;

public final class CameraMenuIds {
    public static final int overlayId = 2131361821;
    public static final int menuId = 2131361822;
}
