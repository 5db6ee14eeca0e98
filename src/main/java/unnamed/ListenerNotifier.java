/*
 * Task that passes a stream to the stream handler of the listener's connection, with the format
 * and args going to FormatRunnable. If the handler throws IOException, the failure is logged with
 * the connection's name and the stream is closed with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;

public class ListenerNotifier extends FormatRunnable
{
    public final Connection2.Listener listener;
    public final Stream stream;

    public ListenerNotifier(Connection2.Listener listener, String format, Object[] args, Stream stream)
    {
        super(format, args);
        this.listener = listener;
        this.stream = stream;
    }

    @Override
    public void execute()
    {
        try
        {
            Connection2.getStreamHandler(listener.connection).onStream(stream);
        }
        catch(IOException e)
        {
            AlpnProvider.get().log(4, "FramedConnection.Listener failure for " + Connection2.getName(listener.connection), e);
            try
            {
                // An IOException from this close is dropped, so a handler IOException never
                // escapes execute.
                stream.close(ErrorCode.PROTOCOL_ERROR);
            }
            catch(IOException e1)
            {
                // ignored
            }
        }
    }
}
