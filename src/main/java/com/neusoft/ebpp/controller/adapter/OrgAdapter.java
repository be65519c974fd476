/*
 * Lists organisations held as string maps. Each row shows the map's "orgName" value and an icon
 * chosen from its "product" value. setOrgs swaps the list, and getView recycles rows through an
 * OrgHolder stored as the view tag.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;

import java.util.HashMap;
import java.util.List;

public class OrgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HashMap<String, String>> orgs;
    private View emptyView;
    private Context context;

    private int emptyHeight;

    public OrgAdapter(Context ctx, List<HashMap<String, String>> orgs) {
        inflater = LayoutInflater.from(ctx);
        this.orgs = orgs;
        this.context = ctx;
    }

    /**
     * Maps seven fixed product codes to bill icons by exact string match. Any other code,
     * including null, returns 0, and setBackgroundResource(0) then leaves the icon with no
     * background.
     */
    private int iconForProduct(String product) {
        int icon = 0;

        if ("1000000210".equals(product)) {
            icon = R.drawable.icon_mybill_electricity;
        } else if ("1000000209".equals(product)) {
            icon = R.drawable.icon_mybill_water;
        } else if ("1000000211".equals(product)) {
            icon = R.drawable.icon_mybill_gas;
        } else if ("1000000206".equals(product)) {
            icon = R.drawable.icon_mybill_normal;
        } else if ("1000000205".equals(product)) {
            icon = R.drawable.icon_mybill_phone_pay;
        } else if ("1000000207".equals(product)) {
            icon = R.drawable.icon_mybill_tel;
        } else if ("1000000208".equals(product)) {
            icon = R.drawable.icon_mybill_tv;
        }

        return icon;
    }

    public void setOrgs(List<HashMap<String, String>> orgs) {
        // Clears the previous list in place unless the same instance is passed back.
        if (this.orgs != null && this.orgs != orgs && !this.orgs.isEmpty()) {
            // Clearing changes the list object the caller handed in earlier, so any other holder
            // of that list sees it emptied.
            this.orgs.clear();
        }

        this.orgs = orgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so getView is never asked to bind
        // them.
        return (orgs != null && !orgs.isEmpty()) ? orgs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Requires a non-null list, because size() runs before the bounds check.
        return position < orgs.size() && position >= 0 ? orgs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        OrgHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_ attributes are ignored.
            view = inflater.inflate(R.layout.lay_org_item, null);
            holder = new OrgHolder(this);

            holder.nameView = (TextView) view.findViewById(R.id.tvOrgName);
            holder.iconView = (ImageView) view.findViewById(R.id.ivOrg);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (OrgHolder) convertView.getTag();
        }


        // A null map skips binding. A map without a "product" entry gets icon 0.
        HashMap<String, String> org = this.orgs.get(position);
        if (org != null) {
            holder.nameView.setText(org.get("orgName"));
            String product = org.get("product");
            holder.iconView.setBackgroundResource(iconForProduct(product));
        }

        return view;
    }
}
