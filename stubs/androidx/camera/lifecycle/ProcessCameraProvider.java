// Stand-in for CameraX (androidx.camera 1.5.3 is served, but it needs a camera device and the
// camera-camera2 backend, which a test host lacks): binds use cases to the host's one camera,
// androidx.camera.core.PictureCamera, for as long as the lifecycle lives or until unbound.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.PictureCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<PictureCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        cameras.removeIf(PictureCamera::isClosed);
        PictureCamera camera = new PictureCamera(lifecycleOwner, Arrays.asList(useCases));
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (PictureCamera camera : cameras) {
            camera.close();
        }
        cameras.clear();
    }
}
