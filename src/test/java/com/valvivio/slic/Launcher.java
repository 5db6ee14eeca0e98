package com.valvivio.slic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.SplashActivity;
import com.valvivio.slic.Activity.WelcomeActivity;
import com.valvivio.slic.Others.UpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/**
 * The app's host here: starts the stand-in server, points the app at it through the proxy
 * settings (https too, trusting the stand-in's own certificate), launches SplashActivity and does
 * what the system would (mount the phone's storage, create the activities and services the app
 * starts, destroy the activities it finished), then prints the screen the start reached. Run it with
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static StubServer server;
    /** The activities alive, as the system keeps them. */
    public static ArrayList<Activity> activities = new ArrayList<>();
    public static Path storage;

    /** Starts the stand-in, points the app at it and sets up the phone (every test's first step). */
    public static StubServer startServer() throws Exception {
        if (server == null)
            server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls.getSocketFactory());
        phone();
        return server;
    }

    /**
     * The phone: shared storage mounted with its public folders (Pictures...) under its root, as
     * a phone has them (one for the run, as FileProvider keeps the first root it sees), and the
     * activities kept from creation to destruction.
     */
    public static void phone() throws Exception {
        if (storage == null)
            storage = Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        activities.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Tracker());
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

    /** Creates the next activity the app started and destroys those it finished, as the system would. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        destroyFinished();
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a customer of the stand-in in through the sign-in screen; the hub the app restarts. */
    public static NavigationActivity signedInHub(String mobile, String mpin) {
        NavigationActivity guest = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        AccountTest.signIn(AccountTest.openSignIn(guest), mobile, mpin);
        return (NavigationActivity) next();
    }

    /** Destroys the activities the app finished, as the system would. */
    public static void destroyFinished() {
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.isFinishing()) {
                system.callActivityOnPause(activity);
                system.callActivityOnStop(activity);
                system.callActivityOnDestroy(activity);
            }
        }
    }

    /**
     * Hands the result of an activity the app finished to the activity that started it for that
     * result, then destroys it, as the system would.
     */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        destroyFinished();
    }

    /** Keeps the list of activities alive. */
    public static class Tracker implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle state) {
            activities.add(activity);
        }

        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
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
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity screen = next();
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
