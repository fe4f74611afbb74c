// Stand-in for CameraX (androidx.camera 1.5.3 is served, but it needs a camera device and the
// camera-camera2 backend, which a test host lacks): the host's back camera looks at a picture, the
// PNG or JPEG file named by the system property rwc.camera.picture (read again when the setting or
// the file changes; with no picture it sees nothing and delivers no frame). While its lifecycle is
// started it hands each analyzer the picture as YUV_420_888 frames, about ten a second, the next
// once the last is closed, and shows it on the previews. Zoom crops the middle of the picture as a
// lens would; the torch has nothing here to light. It closes when its lifecycle is destroyed or it
// is unbound.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

public final class PictureCamera implements Camera, CameraControl, CameraInfo {

    public static final String PICTURE_PROPERTY = "rwc.camera.picture";

    private static final String TAG = "PictureCamera";
    /**
     * Frames come at a fixed pace rather than at the rate CameraX negotiates with a device: the
     * loop sleeps 100 ms after each look, so a picture that takes long to decode or convert
     * stretches the gap beyond this.
     */
    private static final long FRAME_MILLIS = 100;
    private static final float MIN_ZOOM = 1f;
    /**
     * The zoom range is fixed at 1 to 8 for every camera made here, whereas CameraX reports the
     * range of the bound device; each Zoom answers these same bounds.
     */
    private static final float MAX_ZOOM = 8f;

    private final LifecycleOwner owner;
    private final List<UseCase> useCases;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();
    private final AtomicBoolean frameOut = new AtomicBoolean();
    private final LifecycleEventObserver closer = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            close();
        }
    };
    private final Thread sensor;
    private volatile boolean open = true;
    private volatile float zoomRatio = MIN_ZOOM;

    private String picturePath;
    private long pictureStamp;
    private int[] picture;
    private int pictureWidth;
    private int pictureHeight;
    private String shown;

    public PictureCamera(LifecycleOwner owner, List<UseCase> useCases) {
        this.owner = owner;
        this.useCases = new ArrayList<>(useCases);
        zoomState.setValue(new Zoom(MIN_ZOOM));
        owner.getLifecycle().addObserver(closer);
        sensor = new Thread(this::run, "camera-picture");
        sensor.setDaemon(true);
        sensor.start();
    }

    /** Stops the frames; called on the main thread. */
    public void close() {
        if (!open) {
            return;
        }
        open = false;
        sensor.interrupt();
        owner.getLifecycle().removeObserver(closer);
    }

    public boolean isClosed() {
        return !open;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        // The torch request is only logged, and the future succeeds at once, unlike CameraX, whose
        // future fails with IllegalStateException when the camera has no flash unit.
        Log.i(TAG, "torch " + (torch ? "on" : "off") + ": nothing here to light");
        return Futures.immediateVoidFuture();
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("zoom ratio " + ratio
                    + " is out of range [" + MIN_ZOOM + ", " + MAX_ZOOM + "]"));
        }
        zoomRatio = ratio;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            zoomState.setValue(new Zoom(ratio));
        } else {
            zoomState.postValue(new Zoom(ratio));
        }
        return Futures.immediateVoidFuture();
    }

    private void run() {
        while (open) {
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                try {
                    Sight sight = look();
                    if (sight != null) {
                        show(sight);
                        analyze(sight);
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "no frame", e);
                }
            }
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** What the lens sees now: the middle of the picture that the zoom leaves, or null. */
    private Sight look() {
        String path = System.getProperty(PICTURE_PROPERTY);
        File file = path == null || path.isEmpty() ? null : new File(path);
        if (file == null || !file.isFile()) {
            picture = null;
            picturePath = null;
            return null;
        }
        if (!path.equals(picturePath) || file.lastModified() != pictureStamp) {
            picturePath = path;
            pictureStamp = file.lastModified();
            picture = null;
            try {
                BufferedImage image = ImageIO.read(file);
                if (image != null) {
                    pictureWidth = image.getWidth();
                    pictureHeight = image.getHeight();
                    picture = image.getRGB(0, 0, pictureWidth, pictureHeight, null, 0, pictureWidth);
                }
            } catch (java.io.IOException e) {
                Log.e(TAG, "can't read " + path, e);
            }
        }
        if (picture == null) {
            return null;
        }
        float zoom = zoomRatio;
        // YUV 4:2:0 takes even sides
        int width = Math.max(2, (int) (pictureWidth / zoom)) & ~1;
        int height = Math.max(2, (int) (pictureHeight / zoom)) & ~1;
        int left = (pictureWidth - width) / 2;
        int top = (pictureHeight - height) / 2;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(picture, (top + y) * pictureWidth + left, argb, y * width, width);
        }
        return new Sight(argb, width, height, path + "@" + pictureStamp + "x" + zoom);
    }

    private void show(Sight sight) {
        if (sight.key.equals(shown)) {
            return;
        }
        shown = sight.key;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).getSurfaceProvider() != null) {
                Preview.SurfaceProvider provider = ((Preview) useCase).getSurfaceProvider();
                // Previews get a Bitmap posted to the main thread only when the key of the sight
                // changes. A still picture at a steady zoom is therefore shown once and not
                // redrawn every frame.
                main.post(() -> provider.showFrame(Bitmap.createBitmap(sight.argb, sight.width, sight.height,
                        Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private void analyze(Sight sight) {
        for (UseCase useCase : useCases) {
            if (!(useCase instanceof ImageAnalysis)) {
                continue;
            }
            ImageAnalysis analysis = (ImageAnalysis) useCase;
            Executor executor = analysis.getExecutor();
            ImageAnalysis.Analyzer analyzer = analysis.getAnalyzer();
            if (executor == null || analyzer == null || !frameOut.compareAndSet(false, true)) {
                continue;
            }
            Frame frame = new Frame(sight);
            try {
                executor.execute(() -> analyzer.analyze(frame));
            } catch (RejectedExecutionException e) {
                // the analyzer's executor was shut down with its screen
                frame.close();
                // Once an analyzer's executor rejects a frame, this camera stops for good, and
                // later frames reach no preview or analyzer, unless the use cases are bound again.
                open = false;
            }
        }
    }

    /** A part of the picture in ARGB, and what it is (to show it once). */
    private static final class Sight {
        final int[] argb;
        final int width;
        final int height;
        final String key;

        Sight(int[] argb, int width, int height, String key) {
            this.argb = argb;
            this.width = width;
            this.height = height;
            this.key = key;
        }
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }
    }

    /** One YUV_420_888 frame: a full luma plane and two chroma planes of half width and height. */
    private final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final Image.Plane[] planes;
        private final AtomicBoolean closed = new AtomicBoolean();
        private final Image image;

        Frame(Sight sight) {
            width = sight.width;
            height = sight.height;
            int chromaWidth = width / 2;
            int chromaHeight = height / 2;
            byte[] luma = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = sight.argb[y * width + x];
                    int r = (c >> 16) & 0xff;
                    int g = (c >> 8) & 0xff;
                    int b = c & 0xff;
                    // BT.601, full range
                    luma[y * width + x] = (byte) clamp(Math.round(0.299f * r + 0.587f * g + 0.114f * b));
                    if ((x & 1) == 0 && (y & 1) == 0) {
                        int i = (y / 2) * chromaWidth + x / 2;
                        u[i] = (byte) clamp(Math.round(-0.169f * r - 0.331f * g + 0.5f * b + 128));
                        v[i] = (byte) clamp(Math.round(0.5f * r - 0.419f * g - 0.081f * b + 128));
                    }
                }
            }
            planes = new Image.Plane[]{new Plane(luma, width), new Plane(u, chromaWidth), new Plane(v, chromaWidth)};
            image = new YuvImage();
        }

        @Override
        public void close() {
            if (closed.compareAndSet(false, true)) {
                frameOut.set(false);
            }
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public Image getImage() {
            return image;
        }

        private final class YuvImage extends Image {
            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                // Every frame carries timestamp 0. An Image from a real camera carries its capture
                // time in nanoseconds, so these frames cannot be ordered or timed by it.
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Image.Plane[] getPlanes() {
                return planes;
            }

            @Override
            public void close() {
                Frame.this.close();
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static final class Plane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        Plane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            // All three planes here are planar with pixel stride 1. On devices, CameraX may hand
            // chroma planes with pixel stride 2, so readers must still honour getPixelStride and
            // getRowStride.
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
