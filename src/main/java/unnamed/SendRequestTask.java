/*
 * A FormatRunnable whose execute step writes the given Settings2 through the listener's connection
 * writer; an IOException from the write is caught and not reported.
 */
package unnamed;

import java.io.IOException;

public class SendRequestTask extends FormatRunnable {
    public final Connection2.Listener parent;
    public final Settings2 request;
    public SendRequestTask(Connection2.Listener parent, String format, Object[] args, Settings2 request){
        super(format, args);
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void execute(){
        try {
            this.parent.connection.writer.writeSettings(request);
        }catch(IOException ignored){

        }
    }
}
