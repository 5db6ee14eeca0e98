/*
 * Hands a buffer of stream data to the owner's stream listener and removes the stream from pending
 * streams when the listener cancels it or flag is set.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;

public class RemoveStreamTask extends FormattedTaskBase {
   public final Buffer buffer;
   public final int id;
   public final int offset;
   public final boolean flag;
   public final ServiceClient owner;

   public RemoveStreamTask(ServiceClient owner, String name, Object[] args, int id, Buffer buffer, int offset, boolean flag) {
      super(name, args);
      this.owner = owner;
      this.id = id;
      this.buffer = buffer;
      this.offset = offset;
      this.flag = flag;
   }

   public void execute() {
      try {
         // An IOException from onData or resetStream is ignored and skips the removal.
         boolean cancel = ServiceClient.getStreamListener(this.owner).onData(this.id, this.buffer, this.offset, this.flag);
         // A true return resets the stream with CANCEL before removal.
         if (cancel) {
            this.owner.writer.resetStream(this.id, ErrorCode.CANCEL);
         }

         if (cancel || this.flag) {
            synchronized(this.owner) {
               ServiceClient.getPendingStreams(this.owner).remove(this.id);
               return;
            }
         }
      } catch (IOException ignored) {
         // ignored
      }

   }
}
