// Stand-in for CameraX (served, but it needs a camera device): the still-capture use case. The app
// binds it with the others and takes no picture with it.
package androidx.camera.core;

public final class ImageCapture extends UseCase {

    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
