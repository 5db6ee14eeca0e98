package unnamed;

import android.content.Context;
import android.content.Intent;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.SplashActivity;
import com.valvivio.slic.Activity.WelcomeActivity;

/**
 * Waits on the splash, then opens the welcome slides on the first launch and LoginEntry after it.
 * The catalogue is fetched again ("Y") once the app has run and a product stamp is stored.
 */
public class SplashThread extends Thread {
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (MyShriramActivity.isAppAlreadyRun.equals("Y") && !MyShriramActivity.productLocalTime.equals(""))
            MyShriramActivity.productUpdatesFlag = "Y";
        else
            MyShriramActivity.productUpdatesFlag = "N";
        boolean firstLaunch = activity.getSharedPreferences("slic_welcome", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch", true);
        activity.startActivity(new Intent(activity, firstLaunch ? WelcomeActivity.class : LoginEntry.class));
        activity.finish();
    }
}
