package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.valvivio.slic.selva.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps two pools of detached wheel views. One holds item views, the other empty views that fill
 * positions outside the adapter range on a non-cyclic wheel.
 */
public class WheelRecycler {

   // Cached items
   public List<View> itemViews;
   // Cached empty items
   public List<View> cachedViews;
   // Wheel view
   public WheelView wheelView;

   /**
    * Constructor
    * @param view the wheel view
    */
   public WheelRecycler(WheelView view) {
       this.wheelView = view;
   }

   /**
    * Recycles items from specified layout.
    * There are saved only items not included to specified range.
    * All the cached items are removed from original layout.
    * @param layout the layout containing items to be cached
    * @param firstItem the number of first item in layout
    * @param range the range of first layout items
    *          which should not be cached
    * @return the new number of first layout item
    */
   public int removeInvisible(LinearLayout layout, int firstItem, ItemRange range) {
       // offset of first item in layout
       int layoutOffset = firstItem;
       // index of child inside layout
       int childIndex = 0;
       // number of the item being checked
       int itemNumber = firstItem;
       // get all the child count
       int childCount = layout.getChildCount();
       // for each layout
       while (childIndex < childCount) {
           // After a removal the next child shifts into childIndex, so only itemNumber advances.
           // Example: firstItem 10, range 12..14, children 10..16. Items 10 and 11 go from index
           // 0, making the offset 12. Items 15 and 16 are removed later and leave it unchanged.
           if (!range.contains(itemNumber)) {
               // check item to be in range
               View w = layout.getChildAt(childIndex);
               // if the item is not in range, we should cache it
               recycleView(w, itemNumber);
               // remove view from layout
               layout.removeViewAt(childIndex);
               // if it is first item
               if (childIndex == 0) {
                   // increase first item number
                   layoutOffset++;
               }
           } else {
               // in range items
               childIndex++;
           }
           itemNumber++;
           // Recounted because every removal shrinks the layout.
           childCount = layout.getChildCount();
       }
       // return new offset of layout
       return layoutOffset;
   }


   /**
    * Gets first view
    * @param views views list
    * @return first view or null
    */
   public final View takeFirst(List<View> views ) {
       // Taking from the front makes each pool first in, first out.
       View first = null;
       // if there are cached item
       if (views != null && views.size() > 0) {
           // get first available view
           first = views.get(0);
           // remove it from cache
           views.remove(0);
       }
       return first;
   }

   /**
    * Adds view to list
    * @param view the view to be.added
    * @param views the list of views
    * @return new list of views
    */
   public final List<View> addToList(View view, List<View> views) {
       // if there is no cache
       if (views == null) {
           // create it
           views = new LinkedList<View>();
       }
       //add a view to cache
       views.add(view);
       //return list of views
       return views;
   }

   /**
    * Clears wheel cache
    */
   public void clearAll() {
       // The lists stay allocated and are only emptied.
       if (itemViews != null) {
           itemViews.clear();
       }
       if (cachedViews != null) {
           cachedViews.clear();
       }
   }

   /**
    * Adds view to cache.
    * Determines where to cache view - item cache or empty items cache.
    * @param view the view to be cached
    * @param itemIndex the index of view
    */
   public final void recycleView(View view, int itemIndex) {
       int count = wheelView.getViewAdapter().getItemsCount();

       // An index outside the adapter range on a non-cyclic wheel marks an empty view.
       if ((itemIndex < 0 || itemIndex >= count) && !wheelView.isCyclic()) {
           // empty view, add it to cache
           cachedViews = addToList(view, cachedViews);
       } else {
           // adjust item index if we have to
           while (itemIndex < 0) {
               // Example: count 5 and index -7 give -2, then 3.
               itemIndex = count + itemIndex;
           }
           // A cyclic wheel needs at least one item, since modulo by a zero count throws
           // ArithmeticException.
           itemIndex %= count;

           // put view to cache
           itemViews = addToList(view, itemViews);
       }
   }

   /**
    * Gets view from cache.
    * This is empty cache.
    * @return the empty view or null
    */
   public View getCachedView() {
       return takeFirst(cachedViews);
   }

   /**
    * Gets view from cache.
    * This is item cache.
    *
    * @return the cached view or null
    */
   public View getItemView() {
       return takeFirst(itemViews);
   }
}
