/*
 * Coordinates image work across three executors. submitRequest runs a CacheLoadRunnable on the
 * task executor, which then forwards the request to the disk or network executor;
 * submitNetworkTask goes straight to the network executor. Executors that the config does not mark
 * as custom are rebuilt from the config's pool settings when found shut down. The class also maps
 * image holder ids to keys, hands out one lock per key, and exposes running, stopped and paused
 * flags plus a shared lock object.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class TaskEngine {

    public final EngineConfig config;

    public Executor taskExecutor;

    public Executor networkExecutor;
    public Executor diskExecutor;

    public final Map<Integer, String> tagsById = Collections.synchronizedMap(new HashMap<>());

    /**
     * Weak keys let an entry go once nothing else references its key string; WeakHashMap is not
     * synchronized, so lockFor locks on the map.
     */
    public final Map<String, ReentrantLock> keyLocks = new WeakHashMap<String, ReentrantLock>();

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public final AtomicBoolean paused = new AtomicBoolean(false);

    public final Object lock = new Object();

    public TaskEngine(EngineConfig configuration) {
        this.config = configuration;
        diskExecutor = configuration.diskExecutor;
        networkExecutor = configuration.networkExecutor;

        taskExecutor = ExecutorFactory.createDistributor();
    }

    /**
     * Returns the same lock for equal keys while the entry lives; the first call for a key creates
     * and stores its lock.
     */
    public ReentrantLock lockFor(final String key) {
        synchronized (keyLocks) {
            ReentrantLock lock = keyLocks.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                keyLocks.put(key, lock);
            }
            return lock;
        }
    }

    public void submitRequest(ImageTaskDispatcher task) {
        taskExecutor.execute(new CacheLoadRunnable(this, task));
    }

    public void submitNetworkTask(BitmapPostProcessTask task) {
        checkExecutors();
        networkExecutor.execute(task);
    }

    public void submit(Runnable task) {
        taskExecutor.execute(task);
    }

    public final void checkExecutors() {
        // Custom executors stay as they are even when shut down; other executors are cast to
        // ExecutorService so they can be checked.
        if (!config.customDiskExecutor && ((ExecutorService) diskExecutor).isShutdown()) {
            diskExecutor = createExecutor();
        }
        if (!config.customNetworkExecutor && ((ExecutorService) networkExecutor).isShutdown()) {
            networkExecutor = createExecutor();
        }
    }

    public final Executor createExecutor() {
        return ExecutorFactory.createExecutor(config.threadPoolSize, config.threadPriority, config.queueType);
    }

    // Getters and Setter
    public void removeKey(final ImageHolder holder) {
        // Keys are indexed by holder id, so holders with the same id share one entry.
        tagsById.remove(holder.getId());
    }

    public void putKey(final ImageHolder holder, String key) {
        tagsById.put(holder.getId(), key);
    }

    public String getKey(final ImageHolder holder) {
        return tagsById.get(holder.getId());
    }

    public AtomicBoolean getRunning() {
        return running;
    }

    public boolean isStopped() {
        return stopped.get();
    }

    public boolean isPaused() {
        return paused.get();
    }

    public Object getLock() {
        return lock;
    }

    public static void refreshExecutors(final TaskEngine engine) {
        engine.checkExecutors();
    }

    public static Executor getDiskExecutor(final TaskEngine engine) {
        return engine.diskExecutor;
    }

    public static Executor getNetworkExecutor(final TaskEngine engine) {
        return engine.networkExecutor;
    }

}
