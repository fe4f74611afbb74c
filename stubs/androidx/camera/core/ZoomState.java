// Stand-in for CameraX (served, but it needs a camera device): the zoom range and ratio of a camera.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
