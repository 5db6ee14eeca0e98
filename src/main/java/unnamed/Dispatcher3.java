/*
 * Declares operations over requests, responses, a response strategy and a stream writer, plus a
 * reset.
 */
package unnamed;

public interface Dispatcher3 {
    StreamWriter resolve(Response record);

    void reset();

    void attach(Request request);

    void swap(Response inbound, Response outbound);

    void bind(ResponseStrategy strategy);

    Response lookup(Request request);
}
