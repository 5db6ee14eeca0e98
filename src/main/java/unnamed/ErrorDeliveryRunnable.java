/*
 * Runnable that finishes the dispatcher's request with an ErrorResult built from the stored error
 * type and throwable.
 */
package unnamed;

// reports a failure with its error type to the dispatcher's callback
public class ErrorDeliveryRunnable implements Runnable {
   public final ErrorResult.ErrorType listener;
   public final Throwable error;
   public final ImageTaskDispatcher owner;

   public ErrorDeliveryRunnable(ImageTaskDispatcher owner, ErrorResult.ErrorType listener, Throwable error) {
      this.owner = owner;
      this.listener = listener;
      this.error = error;
   }

   public void run() {
      // When the owner's config is enabled, the task's resolved key is added to the builder first,
      // so build() includes it in the delivered result.
      if (this.owner.config.isEnabled()) {
         this.owner.builder.add(this.owner.config.resolve(ImageTaskDispatcher.getTask(this.owner).key));
      }
      this.owner.callback.onResult(this.owner.request, this.owner.builder.build(), new ErrorResult(this.listener, this.error));
   }
}
