/*
 * Task that, when executed, has its Connection2 run an invocation using the stored flag, connect
 * and read timeouts, and converter. The method name and arguments go to FormattedTaskBase. An
 * IOException is caught and dropped, so the task reports nothing on failure.
 */
package unnamed;

import java.io.IOException;

public class InvocationCall extends FormattedTaskBase
{

  public final Connection2 owner;
  public final boolean flag;
  public final int connectTimeout;
  public final int readTimeout;
  public final Converter2 converter;

  public InvocationCall(Connection2 connection2, String methodName, Object[] arguments, boolean flag, int connectTimeout, int readTimeout, Converter2 converter) {
    super(methodName, arguments);
    owner = connection2;
    this.flag = flag;
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.converter = converter;
  }

  @Override public void execute() {
    try {
      Connection2.invoke(owner, flag,connectTimeout,readTimeout,converter);
    } catch(IOException ignored) {

    }
  }
}
