// Stand-in for CameraX (served, but it needs a camera device): the analysis use case; the bound
// camera hands each frame to the analyzer on the analyzer's executor, the next one once the
// analyzer has closed the last.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    Executor getExecutor() {
        return executor;
    }

    Analyzer getAnalyzer() {
        return analyzer;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
