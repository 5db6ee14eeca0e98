package unnamed;

public class OpenHubRunnable implements Runnable {
    public final LoginSplashReceiver owner;

    public OpenHubRunnable(LoginSplashReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VisibilitySwitch.create(owner.entry, owner.entry.progressBar).execute(new NavigationCallback(this));
    }
}
