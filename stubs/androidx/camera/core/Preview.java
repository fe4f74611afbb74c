// Stand-in for CameraX (served, but it needs a camera device): the preview use case; the bound
// camera shows what it sees to the surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    /** Receives the pictures the camera sees, on the main thread. */
    public interface SurfaceProvider {
        void showFrame(Bitmap frame);
    }

    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
