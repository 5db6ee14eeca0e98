/*
 * Runnable that applies the request's post-processor to a bitmap and passes the processed result,
 * tagged as coming from the memory cache, to a new BitmapDisplayTask dispatched through
 * ImageTaskDispatcher.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

public final class BitmapPostProcessTask implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final ImageLoadInfo request;
    public final TaskEngine engine;

    public BitmapPostProcessTask(TaskEngine engine, Bitmap bitmap, ImageLoadInfo requestData, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.request = requestData;
        this.handler = handler;
    }

    @Override
    public void run() {
        AppLog.debug("PostProcess image before displaying [%s]", this.request.cacheKey);
        // The processed bitmap replaces the original here, and the request's sync-loading flag and
        // the stored handler are handed to runTask together with the new task.
        ImageTaskDispatcher.runTask(new BitmapDisplayTask(this.request.options.getPostProcessor().process(this.bitmap), this.request, this.engine, LoadSource.MEMORY_CACHE), this.request.options.isSyncLoading(), this.handler, this.engine);
    }
}
