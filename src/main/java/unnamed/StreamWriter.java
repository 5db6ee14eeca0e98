/*
 * Exposes an okio Sink to write through, plus an abort operation.
 */
package unnamed;

import okio.Sink;

public interface StreamWriter {

    Sink sink();

    void abort();
}
