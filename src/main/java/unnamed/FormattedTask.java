/*
 * A FormatRunnable whose execute step passes the listener's connection to that connection's
 * callback through onConnectionUpdate.
 */
package unnamed;

public class FormattedTask extends FormatRunnable {
    public final Connection2.Listener parent;
    public FormattedTask(Connection2.Listener parent, String format, Object... args){
        super(format, args);
        this.parent = parent;
    }

    @Override
    public void execute(){
        Connection2.getCallback(this.parent.connection).onConnectionUpdate(this.parent.connection);
    }
}
