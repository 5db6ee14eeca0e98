/*
 * Marker type carrying ViewPager's page-change listener contract with no added methods.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {}
