/*
 * Builds a capture path for one input size. A use-case input node feeds a BufferPipeline, then a
 * BufferProcessorImpl, then a ProcessingNode, and the input node's surface is what
 * buildSessionConfig adds to the session. The constructor wires the chain once and release tears
 * down the three stages. Most methods first call Threads.checkMainThread.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import android.util.Size;

import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraPreviewPipeline {
    public static final PipelineSharedState SHARED_LOCK = new PipelineSharedState();
    public final CaptureUseCaseConfig config;
    public final MessageBatchBuilder1 captureConfig;
    public final BufferPipeline pipeline;
    public final BufferProcessorImpl transformer;
    public final ProcessingNode processingNode;
    public final BufferPipeline.Input useCaseNode;

    public CameraPreviewPipeline(CaptureUseCaseConfig config, Size size, ImagePreprocessor preprocessor, boolean mirrored) {
        Threads.checkMainThread();
        this.config = config;
        captureConfig = MessageBatchBuilder1.Builder.createFrom(config).build();
        pipeline = new BufferPipeline();
        transformer = new BufferProcessorImpl();
        Executor executor = config.getIoExecutor(Pair2.ioExecutor());
        // requireNonNull makes construction fail at once when no executor comes back, before
        // ProcessingNode is built with it.
        Objects.requireNonNull(executor);
        processingNode = new ProcessingNode(executor, null);
        int inputFormat = config.getInputFormat();
        int maxImages = getMaxImages();
        config.getCaptureBundle();
        useCaseNode = BufferPipeline.Input.of(size, inputFormat, maxImages, mirrored, null);
        // Each transform returns the stage that feeds the next, so this nesting sets the order
        // data flows through the chain.
        processingNode.transform(transformer.transform(pipeline.transform(useCaseNode)));
    }

    public void release() {
        Threads.checkMainThread();
        pipeline.release();
        transformer.release();
        processingNode.release();
    }

    public SessionConfig.Builder buildSessionConfig(Size size) {
        SessionConfig.Builder builder = SessionConfig.Builder.createFrom(config, size);
        builder.addSurface(useCaseNode.getSurface());
        return builder;
    }

    public int getOutputFormat() {
        Threads.checkMainThread();
        return pipeline.getOutputFormat();
    }

    /**
     * Reads MAX_IMAGES_OPTION and falls back to 256 when it is absent; the same value sizes the
     * input node in the constructor.
     */
    public final int getMaxImages() {
        Integer num = (Integer) config.retrieveOption(CaptureUseCaseConfig.MAX_IMAGES_OPTION, null);
        if (num != null) {
            return num;
        }
        return 256;
    }

    public void setImageCallback(ForwardingImageProxy.OnImageCloseListener callback) {
        Threads.checkMainThread();
        pipeline.setImageCallback(callback);
    }
}
