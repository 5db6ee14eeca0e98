package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

/**
 * Adapts a list of DrawerItem into DuoOptionView rows and keeps each view it hands out in
 * options, at the index of the position it is bound to.
 */
public class OptionAdapter extends BaseAdapter {
    public List<DrawerItem> items;
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<DuoOptionView> options = new ArrayList<>();

    public OptionAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    /**
     * Sets the view at index to selectedOption and every other collected view to the opposite; an
     * index outside options flips them all.
     */
    public void setSelectedOption(int index, boolean selectedOption){
       for(int i = 0; i< options.size(); i++){
           if(options.get(i) == null){
               continue;
           }
           if(i == index){
               options.get(i).setSelected(selectedOption);
           }else {
               options.get(i).setSelected(!selectedOption);
           }
       }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = items.get(position);
        DuoOptionView optionView;

        if (convertView == null) {
            optionView = new DuoOptionView(parent.getContext());
        } else {
            optionView = (DuoOptionView) convertView;
        }

        optionView.bind(item.getTitle(), item.getDrawable(), null);
        // A recycled view moves from its old position to the one it is now bound to.
        int oldIndex = options.indexOf(optionView);
        if (oldIndex >= 0) {
            options.set(oldIndex, null);
        }
        while (options.size() <= position) {
            options.add(null);
        }
        options.set(position, optionView);

        return optionView;
    }
}
