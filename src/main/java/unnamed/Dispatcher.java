package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Caps async calls at maxRequests overall and maxRequestsPerHost per host; excess calls wait in
 * readyAsyncCalls.
 */
public final class Dispatcher {
  public int maxRequests = 64;
  public int maxRequestsPerHost = 5;
  public Runnable idleCallback;

/*Executor для выполнения вызовов. Этот executor использует потоки с timeout для того чтобы очищать свои resources, если наступил momemnt:
no tasks. */
  public ExecutorService executor;

//  Готовые асинхронные Вызовы.
  public final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque<HttpCall.AsyncCall>();

//  Выполнение асинхронные Вызовов.
  public final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque<HttpCall.AsyncCall>();

//   Выполняемые синхронные вызовы.
  public final Deque<HttpCall> runningSyncCalls = new ArrayDeque<HttpCall>();

  public synchronized ExecutorService executorService() {
    if(executor == null) {
      // Core size 0 and a SynchronousQueue give each execute a thread at once; the limits come
      // from the deques, not the pool.
      executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
              new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher", false));
    }
    return executor;
  }

  public synchronized void enqueue(HttpCall.AsyncCall call) {
    // Both limits are checked; a call over either waits in the ready deque until a finish promotes
    // it.
    if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
      runningAsyncCalls.add(call);
      executorService().execute(call);
    } else {
      readyAsyncCalls.add(call);
    }
  }

  public void finished(HttpCall.AsyncCall call) {
    finish(runningAsyncCalls, call, true);
  }

  /**
   * Remove, promote, count and idle-callback read all happen under one lock, so they see the same
   * state.
   */
  public final <T> void finish(Deque<T> calls, T call, boolean promoteCalls) {
    int runningCallsCount;
    Runnable idleCallback;
    synchronized(this) {
      // Finishing a call twice, or one never started, ends here.
      if(!calls.remove(call))
        throw new AssertionError("Call wasn't in-flight!");
      if(promoteCalls) promoteCalls();
      runningCallsCount = runningCallsCount();
      idleCallback = this.idleCallback;
    }

    // The idle callback runs outside the lock, so it may call back into the dispatcher without
    // deadlocking.
    if(runningCallsCount == 0 && idleCallback != null) {
      idleCallback.run();
    }
  }

  /** Переносить ready Вызовы в выполненные Вызовы. Должен быть вызвается с lock. */
  public final void promoteCalls() {
    if(runningAsyncCalls.size() >= maxRequests) return; // Already running max capacity.
    if(readyAsyncCalls.isEmpty()) return; // No ready calls to promote.

    for(Iterator<HttpCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
      HttpCall.AsyncCall call = i.next();

      // A call blocked by its host limit is skipped, not allowed to hold up calls for other hosts
      // behind it.
      if(runningCallsForHost(call) < maxRequestsPerHost) {
        i.remove();
        runningAsyncCalls.add(call);
        executorService().execute(call);
      }

      if(runningAsyncCalls.size() >= maxRequests) return; // Reached max capacity.
    }
  }

  /** Возвращает количество запросов выполняется в настоящее время. */
  public synchronized int runningCallsCount() {
    // Sync calls count toward idleness but not toward maxRequests.
    return runningAsyncCalls.size() + runningSyncCalls.size();
  }

  //   Возвращает #выполняющим Запросы Asynchronous для хоста.
  public final int runningCallsForHost(HttpCall.AsyncCall call) {
    int result = 0;
    for(HttpCall.AsyncCall c : runningAsyncCalls) {
      if(c.host().equals(call.host())) result++;
    }
    return result;
  }
}
