/*
 * Feeds a two-group expandable list of payment tools for PayToolListFragment: bank cards in group
 * 0 and fftCards items in group 1. Group titles and child item lists are built on first use and
 * then cached, so the children reflect the host's bankCards and fftCards as they were at that
 * moment. Each child is a PagerViewFactory that builds its own row view and, when tapped, attaches
 * itself to the host's activity.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;

import java.util.List;

class PaymentToolAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener
{
    final PayToolListFragment host;
    private Context appContext;
    private String[] groupNames;
    private List<PagerViewFactory>[] childLists;
    private PayToolManager cardRepository;

    PaymentToolAdapter(PayToolListFragment host, Context appContext)
    {
        this.host = host;
        // Keeps the application context for string lookups and row inflation, while the
        // PayToolManager receives the context that was passed in.
        this.appContext = appContext.getApplicationContext();
        this.cardRepository = new PayToolManager(appContext);
    }

    private String[] getGroupNames()
    {
        if (groupNames == null)
        {
            groupNames = new String[2];
            groupNames[0] = appContext.getString(R.string.bank_card);
            groupNames[1] = appContext.getString(R.string.fft_vip_card);
        }
        return groupNames;
    }

    /**
     * Built only once: childLists is never reset in this class, so later changes to host.bankCards
     * or host.fftCards do not show up here.
     */
    private List<PagerViewFactory>[] getChildLists()
    {
        if (childLists == null)
        {
            // Java does not allow generic array creation, so a raw List array is created and
            // assigned unchecked.
            childLists = new List[2];
            childLists[0] = this.cardRepository.buildBankCardItems(appContext, this.host.bankCards);
            childLists[1] = this.cardRepository.buildFftCardItems(appContext, this.host.fftCards);
        }
        return childLists;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return getChildLists()[groupPosition].get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are just positions and hasStableIds is false, so an id does not identify the same
        // item after the data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(appContext);
        // convertView is ignored, so each call asks the factory for a fresh view.
        View childView = getChildLists()[groupPosition].get(childPosition).createView(inflater, parent);
        // Shows the divider on every child except the last in its group, whose divider keeps the
        // layout's default visibility.
        if (!isLastChild)
        {
            childView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return getChildLists()[groupPosition].size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return getGroupNames()[groupPosition];
    }

    @Override
    public int getGroupCount()
    {
        return getGroupNames().length;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View groupView = LayoutInflater.from(appContext).inflate(R.layout.layout_paytool_group_listitem, parent,
                false);
        ((TextView) (groupView.findViewById(R.id.text_left))).setText(groupNames[groupPosition]);
        // A clickable header consumes taps, so touching it does not reach the list's own group
        // click handling.
        groupView.setClickable(true);
        return groupView;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        // Returning true marks the click as handled. What attaching to the activity does is left
        // to the factory.
        PagerViewFactory viewFactory = (PagerViewFactory) getChild(groupPosition, childPosition);
        viewFactory.attach(this.host.getActivity());
        return true;
    }
}
