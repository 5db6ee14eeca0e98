/*
 * Orders ViewPagerEx.a items ascending by their b field, using plain subtraction of the two
 * values.
 */
package unnamed;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.Comparator;

public final class SlideOrderComparator implements Comparator<ViewPagerEx.a> {
    @Override
    public int compare(ViewPagerEx.a o1, ViewPagerEx.a o2) {
        return o1.b - o2.b;
    }
}
