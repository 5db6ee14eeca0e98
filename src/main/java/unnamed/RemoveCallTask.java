/*
 * Reports a stream reset with its error code to the owner's stream listener, then drops the stream
 * id from the owner's pending streams.
 */
package unnamed;

public class RemoveCallTask extends FormattedTaskBase {
   public final int id;
   public final ErrorCode type;
   public final ServiceClient owner;

   public RemoveCallTask(ServiceClient owner, String name, Object[] args, int id, ErrorCode type) {
      super(name, args);
      this.owner = owner;
      this.id = id;
      this.type = type;
   }

   public void execute() {
      ServiceClient.getStreamListener(this.owner).onReset(this.id, this.type);
      // Locks the owner, as RemoveStreamTask does for the same collection.
      synchronized(this.owner) {
         ServiceClient.getPendingStreams(this.owner).remove(this.id);
      }
   }
}
