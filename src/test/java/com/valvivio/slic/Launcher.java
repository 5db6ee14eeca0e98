package com.valvivio.slic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.SplashActivity;
import com.valvivio.slic.Activity.WelcomeActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.Others.UpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The app's host here: starts the stand-in server, points the app at it through the proxy
 * setting, launches SplashActivity and does what the system would (create the activities and
 * services the app starts), then prints the screen the start reached. Run it with
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static StubServer server;

    public static StubServer startServer() throws Exception {
        if (server == null)
            server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * Runs the main looper, its clock advancing with real time, until the condition holds, for at
     * most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idleFor(100);
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's delayed work (such as a 3 s post) run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates the next activity the app started, as the system would. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a customer of the stand-in in through the sign-in screen; the hub the app restarts. */
    public static NavigationActivity signedInHub(String mobile, String mpin) {
        ActivityController<NavigationActivity> guest = Robolectric.buildActivity(NavigationActivity.class).setup();
        guest.get().onNavigationDrawerItemSelected(0);
        idleFor(10);
        FragmentSignIn signIn = (FragmentSignIn) guest.get().getSupportFragmentManager().findFragmentByTag("SIGNIN");
        signIn.mobileEdit.setText(mobile);
        signIn.mpinEdit.setText(mpin);
        signIn.signInButton.performClick();
        NavigationActivity hub = (NavigationActivity) next();
        // the sign-in finished the guest hub
        guest.pause().stop().destroy();
        return hub;
    }

    /** Runs the next service the app started, as the system would. */
    public static Service runService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null)
            return null;
        return Robolectric.buildService(UpdatesService.class, intent).create().startCommand(0, 1).get();
    }

    /** From the launcher to the screen the start reaches. */
    public static Activity start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen = next();
        if (screen instanceof WelcomeActivity) {
            screen.findViewById(R.id.btn_skip).performClick();
            screen = next();
        }
        if (screen instanceof LoginEntry) {
            LoginEntry entry = (LoginEntry) screen;
            entry.continueButton.performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null
                    || entry.continueButton.getVisibility() == View.VISIBLE);
            if (runService() == null)
                return entry;
            waitFor(() -> entry.progressBar.getVisibility() == View.GONE
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            screen = next();
        }
        return screen;
    }

    public static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                print(list.getAdapter().getView(i, null, list), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void launch() throws Exception {
        startServer();
        Activity screen = start();
        StringBuilder out = new StringBuilder();
        out.append("Screen: ").append(screen.getClass().getSimpleName()).append('\n');
        out.append("Title: ").append(screen.getTitle()).append('\n');
        print(screen.getWindow().getDecorView(), out);
        if (screen instanceof NavigationActivity) {
            out.append("Drawer:\n");
            ListView rows = ((NavigationActivity) screen).drawerFragment.drawerListView;
            for (int i = 0; i < rows.getAdapter().getCount(); i++)
                print(rows.getAdapter().getView(i, null, rows), out);
        }
        System.out.println(out);
        stopServer();
    }
}
