/*
 * Runs on the engine's task executor and hands an image request on to a second executor, chosen by
 * whether the request's cache key maps to a file that exists.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

public class CacheLoadRunnable implements Runnable {

    public final TaskEngine engine;
    public final ImageTaskDispatcher request;

    public CacheLoadRunnable(TaskEngine engine, ImageTaskDispatcher request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public void run() {

        File imageFile = engine.config.fileCache
                .get(request.getCacheKey());
        boolean cached = imageFile != null && imageFile.exists();

        // Shut-down executors that the config does not mark as custom are rebuilt first, so the
        // chosen one can take the task.
        TaskEngine.refreshExecutors(engine);

        Executor executor = cached ? TaskEngine.getNetworkExecutor(engine) : TaskEngine.getDiskExecutor(engine);
        executor.execute(request);
    }
}
