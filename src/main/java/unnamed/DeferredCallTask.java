/*
 * Holds a target, a stream id and an error code, and passes format and args to the nq constructor.
 * In b() it calls target.c(streamId, errorCode) and discards any IOException that call throws.
 */
package unnamed;

import java.io.IOException;

public class DeferredCallTask extends nq {
  public final Pq target;
  public final int streamId;
  public final Fq errorCode;

  public DeferredCallTask(
      Pq target, String format, Object[] args, int streamId, Fq errorCode) {
    super(format, args);
    this.target = target;
    this.streamId = streamId;
    this.errorCode = errorCode;
  }

  @Override
  public void b() {
    try {
      target.c(streamId, errorCode);
    } catch (IOException e) {
      // failures are ignored
    }
  }
}
