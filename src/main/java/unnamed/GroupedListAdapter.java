/*
 * Expandable list adapter that shows a list of group items as bold header rows, each holding the
 * children the map stores for that group. Group rows display the item's getName() and child rows
 * its getFormName(). Children are looked up with the group object itself as the map key, so the
 * list and the map must hold equal group objects. Rows reuse the convertView they are given and
 * inflate list_group or list_item only when none is passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.HashMap;
import java.util.List;

public class GroupedListAdapter extends BaseExpandableListAdapter {

	public Context context;
	public List<ExpandableItem> groups;
	public HashMap<ExpandableItem, List<ExpandableItem>> childrenByGroup;

	public GroupedListAdapter(Context context, List<ExpandableItem> groups,
			HashMap<ExpandableItem, List<ExpandableItem>> childrenByGroup) {
		super();
		this.context = context;
		this.groups = groups;
		this.childrenByGroup = childrenByGroup;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Finds the group object at that position, then its child list in the map. A group with no
		// map entry makes get return null and this throws NullPointerException. Returns the form
		// name string that getChildView casts to String.
		return childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getFormName();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 final String childText = (String) getChild(groupPosition, childPosition);
	        
	        // A recycled row is only re-labelled, and a new one is inflated only when the list has
	        // none to give.
	        if (convertView == null) {
	            LayoutInflater infalInflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = infalInflater.inflate(R.layout.list_item, null);
	        }
	 
	        TextView txtListChild = (TextView) convertView
	                .findViewById(R.id.lblListItem);
	 
	        txtListChild.setText(childText);
	        return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
				// Uses the same map lookup as getChild, so every group in the list needs an entry
				// here too, even an empty list giving a count of 0.
				return childrenByGroup.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition).getName();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
 
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        // The bold style is applied on every bind because recycled header views are reused. A null
        // base typeface with BOLD uses the default family.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
 
        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False because ids are positions, which change when groups or children are reordered.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
