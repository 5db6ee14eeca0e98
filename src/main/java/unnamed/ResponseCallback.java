/*
 * Callback pair for a worker's outcome: onFailure receives the IOException, and onResponse
 * receives the response.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
  void onFailure(Worker worker, IOException e);

  void onResponse(Worker worker, Response response);
}
