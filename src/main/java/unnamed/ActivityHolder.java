package unnamed;

public class ActivityHolder implements Runnable {
    public final LoginSplashReceiver owner;

    public ActivityHolder(LoginSplashReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DialogUtils.create(owner.entry, owner.entry.progressBar).execute(new NavigationCallback(this));
    }
}
