/*
 * Drives the navigation indicator of a toolbar or action bar from the state of a DuoDrawerLayout's
 * start drawer. The constructor picks one ToggleDelegate, which hides how the indicator is drawn
 * on each host, and an ArrowProgressListener drawable whose progress runs from 0 to 1. Drawer
 * callbacks push progress into the arrow and, while indicatorEnabled is set, switch the content
 * description. syncState re-applies both from the layout's current state. It is the only shown
 * method that installs the arrow as the indicator, so it must run after construction before the
 * arrow appears.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

/**
 * Keeps the toolbar or action bar navigation indicator in sync with a {@link DuoDrawerLayout}.
 */
public class DuoDrawerToggle implements DrawerLayout.DrawerListener{
    public View.OnClickListener toolbarNavigationClickListener;

    public final DuoDrawerLayout drawerLayout;

    /**
     * The constructor fills closedDescriptionRes from the open-drawer argument and
     * openedDescriptionRes from the close-drawer argument. As a result, a closed drawer is
     * described with the open string and an open drawer with the close string.
     */
    public final int closedDescriptionRes;
    public final int openedDescriptionRes;

    /**
     * Chosen once in the constructor and never replaced. All indicator and description writes go
     * through it.
     */
    public final ToggleDelegate delegate;
    /**
     * Holds either the caller's drawable or an ArrowDrawableToggle. In both cases it is also a
     * Drawable, which the cast in syncState relies on.
     */
    public ArrowProgressListener arrowDrawable;
    public Drawable themeUpIndicator;
    /**
     * When false, the arrow still receives progress, but the host's indicator and description are
     * left untouched.
     */
    public boolean indicatorEnabled = true;

    /**
     * Limits the missing-navigation warning to one log line per toggle instance.
     */
    public boolean hasWarned = false;

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout duoDrawerLayout, Toolbar toolbar,
                                 @StringRes int openDrawerContentDescRes,
                                 @StringRes int closeDrawerContentDescRes) {

        // Passes a null custom drawable, so the main constructor builds an ArrowDrawableToggle.
        // Note that the toolbar and layout arguments swap places here.
        this(activity,toolbar, duoDrawerLayout, null, openDrawerContentDescRes, closeDrawerContentDescRes);

    }

    public  <T extends Drawable & ArrowProgressListener> DuoDrawerToggle(Activity activity, Toolbar toolbar, DuoDrawerLayout duoDrawerLayout,
                                                                               T customArrowDrawable, @StringRes int openDrawerContentDescRes,
                                                                               @StringRes int closeDrawerContentDescRes){

        // Delegates are tried in this order: toolbar, then an activity that provides a non-null
        // delegate, then API 18 or higher, then API 11 or higher, and finally the default. For
        // example, with no toolbar on API 16 and an activity that is not a provider, the
        // LegacyActionBarDelegate is used.
        if (toolbar != null) {
            this.delegate = new ToolbarDelegate(toolbar);
            // Only the toolbar path attaches a navigation click listener. For the other hosts,
            // clicks are not wired here.
            toolbar.setNavigationOnClickListener(new ToggleClickListener(this));
        } else if (activity instanceof DrawerToggleDelegateProvider
                && ((DrawerToggleDelegateProvider) activity).getDrawerToggleDelegate() != null) {
            this.delegate = ((DrawerToggleDelegateProvider) activity).getDrawerToggleDelegate();
        } else if (android.os.Build.VERSION.SDK_INT >= 18) {
            this.delegate = new ActionBarDelegate(activity);
        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
            this.delegate = new LegacyActionBarDelegate(activity);
        } else {
            this.delegate = new DefaultToggleDelegate(activity);
        }

        drawerLayout = duoDrawerLayout;
        closedDescriptionRes = openDrawerContentDescRes;
        openedDescriptionRes = closeDrawerContentDescRes;

        if(customArrowDrawable == null){
            // Uses the delegate's themed context, so the arrow is styled by the action bar or
            // toolbar theme rather than only by the activity's.
            this.arrowDrawable = new ArrowDrawableToggle(activity, this.delegate.getActionBarThemedContext());
        } else {
            this.arrowDrawable = customArrowDrawable;
        }

        // Must come after the delegate is assigned, because the value is read from it.
        themeUpIndicator = getThemeUpIndicator();
    }

    public static boolean isIndicatorEnabled(DuoDrawerToggle toggle) {
        return toggle.indicatorEnabled;
    }

    /**
     * A static wrapper for toggleDrawer on the given toggle.
     */
    public static void toggle(DuoDrawerToggle toggle) {
        toggle.toggleDrawer();
    }

    public static View.OnClickListener getToolbarNavigationClickListener(DuoDrawerToggle toggle) {
        return toggle.toolbarNavigationClickListener;
    }

    public Drawable getThemeUpIndicator(){
        return delegate.getThemeUpIndicator();
    }

    public void setActionBarDescription(int contentDescRes){
        delegate.setActionBarDescription(contentDescRes);
    }

    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes){

        // The warning fires only on the first call where the delegate reports the navigation
        // button as hidden. The indicator is set either way. The toolbar and default delegates
        // always report visible, so they never trigger it.
        if (!hasWarned && !delegate.isNavigationVisible()) {
            Log.w("DuoDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call "
                    + "actionbar.setDisplayHomeAsUpEnabled(true);");

            hasWarned = true;
        }

        delegate.setActionBarUpIndicator(upDrawable, contentDescRes);
    }

    public void syncState() {
        // The same drawerLayout.b(START) result picks both the arrow progress (1 or 0) and the
        // description below, so the two agree as long as that result does not change between the
        // calls.
        arrowDrawable.onSlide(drawerLayout.b(GravityCompat.START) ? 1 : 0);

        if (indicatorEnabled) {
            // The cast holds because arrowDrawable is always a Drawable, whichever constructor
            // path set it.
            setActionBarUpIndicator((Drawable) arrowDrawable, drawerLayout.b(GravityCompat.START) ?
                    openedDescriptionRes :
                    closedDescriptionRes);
        }
    }

    /**
     * Calls either drawerLayout.a or drawerLayout.d with START, depending on
     * drawerLayout.c(START). Only the start gravity is ever used.
     */
    public final void toggleDrawer(){
        if (drawerLayout.c(GravityCompat.START)) {
            drawerLayout.a(GravityCompat.START);
        } else {
            drawerLayout.d(GravityCompat.START);

        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The opened and closed callbacks pin progress to exactly 0 or 1. ArrowDrawableToggle
        // needs these exact values to flip its mirror.
        arrowDrawable.onSlide(0);

        if (indicatorEnabled) {
            setActionBarDescription(closedDescriptionRes);
        }
    }

    @Override public void onDrawerOpened(View drawerView) {
        arrowDrawable.onSlide(1);

        if (indicatorEnabled) {
            setActionBarDescription(openedDescriptionRes);
        }
    }

    @Override public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamps the offset into the range 0 to 1. For example, 1.3 becomes 1, -0.2 becomes 0, and
        // 0.4 is unchanged.
        float glyphOffset = Math.min(1, Math.max(0, slideOffset));

        arrowDrawable.onSlide(glyphOffset);
    }

    /**
     * Drawer state changes are ignored. Only the slide, open and close callbacks update the arrow
     * and description.
     */
    @Override public void onDrawerStateChanged(int newState) {}




    /** This interface provides an abstraction which allows {@link DuoDrawerToggle} to
     * support multiple methods of implementation and/or supported Android API levels.
     */
    public interface ToggleDelegate {

        /**
         * Returns the ActionBar context which provides contextually correct theme values for the ActionBar.
         * @return correct ActionBar theme, or the Context from which this ToggleDelegate was constructed if
         * an ActionBar is not supported/not being used.
         */
        Context getActionBarThemedContext();

        /**
         * Returns a Drawable suitable for use as the 'Up' indicator.
         * @return the current 'Up' indicator, or null.
         */
        Drawable getThemeUpIndicator();

        /**
         * Called to check if the 'Up' navigation button is visible.
         * @return true if the 'Up' navigation button is visible, false otherwise.
         */
        boolean isNavigationVisible();

        /**
         * Sets the 'Up' indicator drawable and its content description.
         */
        void setActionBarUpIndicator(Drawable themeActionBarUpIndicator, @StringRes int upDrawerContentDescRes);

        /**
         * Set the 'Up' indicator content description.
         */
        void setActionBarDescription(@StringRes int upDrawerContentDescRes);

    }

    /**
     * Delegate for API 18 and higher, using the framework ActionBar directly. Each method fetches
     * the action bar again and does nothing, or falls back, when it is null.
     */
    private static class ActionBarDelegate implements ToggleDelegate {
        public final Activity activity;

        public ActionBarDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getActionBarThemedContext() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null ? actionBar.getThemedContext() : activity;
        }

        @Override
        public Drawable getThemeUpIndicator() {
            // Reads homeAsUpIndicator from the actionBarStyle attributes. The drawable must be
            // read before recycle, and it is null when the theme does not define it.
            TypedArray a = getActionBarThemedContext().obtainStyledAttributes(null,
                    new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);


            Drawable result = a.getDrawable(0);
            a.recycle();
            return result;
        }

        @Override
        public boolean isNavigationVisible() {
            ActionBar actionBar = activity.getActionBar();
            // Tests the DISPLAY_HOME_AS_UP bit. For example, display options with only the title
            // bit set give false, which triggers the warning in setActionBarUpIndicator.
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        @Override
        @RequiresApi(api = 18)
        public void setActionBarUpIndicator(Drawable themeUpIndicator, @StringRes int upDrawerContentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(themeUpIndicator);
                actionBar.setHomeActionContentDescription(upDrawerContentDescRes);
            }
        }

        @Override
        @RequiresApi(api = 18)
        public void setActionBarDescription(@StringRes int upDrawerContentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(upDrawerContentDescRes);
            }
        }


    }

    /**
     * Delegate for API 11 to 17. Indicator and description changes go through
     * ActionBarDrawableHelper instead of the ActionBar setters.
     */
    private static class LegacyActionBarDelegate implements ToggleDelegate {
        public final Activity activity;
        /**
         * Starts null. Each helper call receives the previous IndicatorInfo and returns the one
         * kept for the next call.
         */
        public ActionBarDrawableHelper.IndicatorInfo indicatorHelper;

        public LegacyActionBarDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getActionBarThemedContext() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null ? actionBar.getThemedContext() : activity;
        }


        @Override
        public Drawable getThemeUpIndicator() {
            return ActionBarDrawableHelper.getThemeUpIndicator(activity);
        }

        @Override
        public boolean isNavigationVisible() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        @Override
        public void setActionBarUpIndicator(Drawable themeUpIndicator, @StringRes int upDrawerContentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                // Show-home is turned on only around the helper call and then turned off. The
                // action bar ends with show-home disabled, whatever it was before.
                actionBar.setDisplayShowHomeEnabled(true);
                indicatorHelper = ActionBarDrawableHelper.setActionBarUpIndicator(indicatorHelper, activity, themeUpIndicator, upDrawerContentDescRes);
                actionBar.setDisplayShowHomeEnabled(false);
            }
        }

        @Override
        public void setActionBarDescription(@StringRes int upDrawerContentDescRes) {
            indicatorHelper = ActionBarDrawableHelper.setActionBarDescription(indicatorHelper, activity, upDrawerContentDescRes);
        }
    }

    /** Lets an activity supply its own ToggleDelegate.
     * @see #getDrawerToggleDelegate()*/
    public interface DrawerToggleDelegateProvider {

        /**
         * Returning null makes the constructor fall through to the API-level delegate choice.
         */
        @Nullable
        ToggleDelegate getDrawerToggleDelegate();
    }

    /**
     * Captures the toolbar's original icon and description at construction. Those values serve as
     * the theme indicator and as the description fallback.
     */
    static class ToolbarDelegate implements ToggleDelegate {
        public final Toolbar toolbar;
        public final CharSequence navigationDescription;
        public final Drawable navigationIcon;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.navigationIcon = toolbar.getNavigationIcon();
            this.navigationDescription = toolbar.getNavigationContentDescription();
        }

        @Override
        public Context getActionBarThemedContext() {
            return toolbar.getContext();
        }

        @Override
        public Drawable getThemeUpIndicator() {
            return navigationIcon;
        }

        @Override
        public boolean isNavigationVisible() {
            // Always true, so a toolbar never triggers the visibility warning.
            return true;
        }

        @Override
        public void setActionBarUpIndicator(Drawable themeUpIndicator, @StringRes int upDrawerContentDescRes) {
            toolbar.setNavigationIcon(themeUpIndicator);
            setActionBarDescription(upDrawerContentDescRes);
        }

        @Override
        public void setActionBarDescription(@StringRes int upDrawerContentDescRes) {
            // A resource of 0 restores the description captured at construction instead of passing
            // 0 to the toolbar.
            if (upDrawerContentDescRes == 0) {
                toolbar.setNavigationContentDescription(navigationDescription);
            } else {
                toolbar.setNavigationContentDescription(upDrawerContentDescRes);
            }
        }
    }

    /**
     * Delegate used below API 11: it uses the activity as the themed context, has no up indicator,
     * reports navigation as visible and ignores every set call.
     */
    static class DefaultToggleDelegate implements ToggleDelegate {
        public final Activity activity;

        public DefaultToggleDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getActionBarThemedContext() {
            return activity;
        }

        @Override
        public Drawable getThemeUpIndicator() {
            return null;
        }

        @Override
        public boolean isNavigationVisible() {
            return true;
        }

        @Override
        public void setActionBarDescription(@StringRes int upDrawerContentDescRes) {
            // Pre-ActionBar devices do not support an Open/Close drawer indicator.
        }

        @Override
        public void setActionBarUpIndicator(Drawable themeUpIndicator, @StringRes int upDrawerContentDescRes) {
            // Pre-ActionBar devices do not support an Open/Close drawer indicator.
        }
    }

    /**
     * Receives drawer progress from 0 (closed) to 1 (open). Slide values are clamped before they
     * arrive.
     */
    interface ArrowProgressListener {

        void onSlide(float slideProgress);
    }

    /**
     * A DrawerArrowDrawable that also flips its vertical mirror at the two ends of the slide.
     */
    static class ArrowDrawableToggle extends DrawerArrowDrawable implements ArrowProgressListener {
        public final Activity activity;

        /**
         * @param themedContext The context to use for theming
         */
        public ArrowDrawableToggle(Activity activity, Context themedContext) {
            super(themedContext);

            this.activity = activity;
        }

        @Override
        public void onSlide(float slideProgress) {

            // The comparisons are exact, so values in between keep the last mirror setting. For
            // example, after a full open the arrow stays mirrored while sliding back through 0.4,
            // and it is unmirrored only on reaching 0.
            if (slideProgress == 1) {
                setVerticalMirror(true);
            } else if (slideProgress == 0) {
                setVerticalMirror(false);
            }
            setProgress(slideProgress);
        }
    }

}
