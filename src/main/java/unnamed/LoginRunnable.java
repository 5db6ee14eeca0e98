/*
 * Runnable that builds a VisibilitySwitch for the receiver's login screen and its progress bar,
 * then executes it with a NavigateHomeCallback.
 */
package unnamed;

public class LoginRunnable implements Runnable {
	public final ServiceStopReceiver host;
	public LoginRunnable(ServiceStopReceiver serviceStopReceiver) {
		this.host=serviceStopReceiver;
	}
		@Override
		public void run() {
			VisibilitySwitch.create(host.login, host.login.progressBar).execute(new NavigateHomeCallback(this));
		}
	
}
