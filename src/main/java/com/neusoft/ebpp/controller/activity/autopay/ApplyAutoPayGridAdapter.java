/*
 * Grid adapter for the autopay entry screen. Each item is a project id string from
 * ApplyAutoPayMainActivity.PROJECT_IDS, shown as a square icon cell with a label. The special id
 * "bybill" gets a fixed icon and the my-bill label, while other ids take their icon and name from
 * AppUtils. Each cell view carries a GridItemHolder tag, so recycled cells reuse their child
 * views.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.SquareFrameLayout;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyAutoPayGridAdapter extends BaseAdapter {

    final ApplyAutoPayMainFragment fragment;
    private Context context;
    private List<String> items = new ArrayList<String>();

    public ApplyAutoPayGridAdapter(ApplyAutoPayMainFragment applyAutoPayMainFragment, Context context) {
        this.fragment = applyAutoPayMainFragment;
        // Only the application context is kept; label strings still come from the fragment's
        // resources.
        this.context = context.getApplicationContext();
    }

    private int iconForItem(String id) {
        return "bybill".equals(id) ? R.drawable.icon_autopay_bill_enter : AppUtils.getIconResId(id);
    }

    private View createItemView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.square_icon_item, parent, false);
        GridItemHolder holder = new GridItemHolder(this);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.label = (TextView) view.findViewById(R.id.text);
        view.setTag(holder);

        return view;
    }

    private String labelForItem(String item) {
        // replaceAll treats the R.string.bill text as a regular expression and removes each match
        // from the item name.
        return "bybill".equals(item) ? fragment.getString(R.string.my_bill) : AppUtils.getItemName(context, item)
            .replaceAll(fragment.getString(R.string.bill), "");
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the PROJECT_IDS array; each call replaces
     * the list and redraws the grid.
     */
    public void reloadItems() {
        List<String> list = Arrays.asList(ApplyAutoPayMainActivity.PROJECT_IDS);
        items = list;
        this.notifyDataSetChanged();
    }

    // The method returns the number of items in the
    // Adapter
    @Override
    public int getCount() {
        return items.size();
    }

    // Retrieves an item from the Adapter according to Position
    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    // Get the row id associated with the specified position in the list
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    // Get a View that displays the data at the specified
    // position in the data set
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        View view = arg1;
        // A null convertView gets a new cell with a fresh holder; otherwise the recycled cell and
        // its tagged holder are reused.
        if (view == null) {
            view = createItemView(context, arg2);
        }

        Object object = getItem(arg0);
        if (object != null) {
            String item = (String) object;
            GridItemHolder holder = (GridItemHolder) view.getTag();
            // Set the image for this view
            holder.icon.setImageResource(iconForItem(item));
            // Set the name of this view
            holder.label.setText(labelForItem(item));
        }

        // Only cells that are SquareFrameLayout instances get the light gray bottom line.
        if (view instanceof SquareFrameLayout) {
            ((SquareFrameLayout) view).setShowBottom(fragment.getResources().getColor(R.color.gray_light));
        }

        return view;
    }

}
