// Stand-in for CameraX (served, but it needs a camera device): one camera frame handed to an
// analyzer; closing it lets the camera deliver the next.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    Image getImage();
}
