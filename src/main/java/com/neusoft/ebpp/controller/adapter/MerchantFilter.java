/*
 * Filters merchants for MerchantAdapter by querying the database instead of narrowing the
 * adapter's current list. performFiltering runs the query on the Filter worker thread and stores
 * the resulting list on the owning StoreActivity. publishResults then runs on the UI thread: it
 * installs that list in the adapter, reports to the listener and refreshes the view.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.Filter;

import com.neusoft.ebpp.controller.activity.StoreActivity;
import com.neusoft.ebpp.model.db.dao.MerchantDao;
import com.neusoft.ebpp.model.entity.MerchantEntity;

import java.util.List;

class MerchantFilter extends Filter {
    final MerchantAdapter adapter;

    MerchantFilter(MerchantAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // A null constraint would throw here. The text becomes the search key, passed to the query
        // together with the activity's selected area and category.
        String key = prefix.toString();
        MerchantDao merchantDao = new MerchantDao(adapter.context);
        ((StoreActivity) adapter.context).merchants = merchantDao.queryMerchants("0", key,
                ((StoreActivity) adapter.context).getSelectedArea(), ((StoreActivity) adapter.context).getSelectedCategory());

        results.count = ((StoreActivity) adapter.context).merchants.size();
        results.values = ((StoreActivity) adapter.context).merchants;

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The listener is told false for a null or empty result and true otherwise, before the
        // list view is notified.
        adapter.merchants = (List<MerchantEntity>) results.values;
        //通知界面是否找到商户
        boolean result = true;
        if (adapter.merchants == null || adapter.merchants.isEmpty()) {
            result = false;
        }
        if (adapter.filterListener != null) {
            adapter.filterListener.onFilterResult(result);
        }

        adapter.notifyDataSetChanged();
    }
}
