/*
 * Backs the card picker in SelectViceAccActivity with a one-group expandable list: the user's bank
 * cards followed by one extra row for binding a new card. loadBankCards starts a check request
 * whose BankCardListCallback replaces bankCards and calls refreshView. The list therefore starts
 * with only the bind row and fills in when the response arrives.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.action.BankCardCheckRequester;
import com.neusoft.ebpp.model.entity.BankCard;

import java.util.ArrayList;
import java.util.List;

class SubAccountAdapter extends BaseExpandableListAdapter
{
    final SelectViceAccActivity host;
    /**
     * Starts as an empty list rather than null, so getChildrenCount works before any response
     * arrives. The callback replaces the whole list on success.
     */
    List<BankCard> bankCards = new ArrayList<BankCard>();

    public SubAccountAdapter(SelectViceAccActivity host, Context appContext)
    {
        this.host = host;
        this.appContext = appContext.getApplicationContext();
    }

    private Context appContext;

    final void refreshView()
    {
        // Called by BankCardListCallback after every response, whether or not the cards changed,
        // so the list rebuilds all of its rows.
        notifyDataSetInvalidated();
    }

    private void requestBankCards(Activity activity)
    {
        BankCardCheckRequester requester = new BankCardCheckRequester(activity);
        // The result arrives through BankCardListCallback, which writes bankCards on this adapter.
        requester.checkBankCard(true, new BankCardListCallback(this));
    }

    private String[] groupTitles;

    private String[] getGroupTitles()
    {
        if (groupTitles == null)
        {
            groupTitles = new String[1];
            groupTitles[0] = appContext.getString(R.string.bank_card);
        }
        return groupTitles;
    }

    public void loadBankCards(Activity activity)
    {
        requestBankCards(activity);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Card rows occupy positions 0 to size-1; the trailing bind-new-card row and any other
        // group get null. With 2 cards, positions 0 and 1 return cards and position 2 returns
        // null.
        if (groupPosition == 0 && childPosition < getChildrenCount(groupPosition) - 1)
        {
            return bankCards.get(childPosition);
        }

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Every id is 0 and hasStableIds is false, so the list relies on positions alone.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(appContext);

        View childView = null;
        if (groupPosition == 0)
        {
            // The last row is always the bind-new-card item, because getChildrenCount adds one row
            // after the cards. With no cards it is the only row.
            if (isLastChild)
            {
                childView = PayToolItemFactory.createBindNewCardItem(parent);
            }
            else
            {
                childView = PayToolItemFactory.createBankCardItem(parent, (BankCard) getChild(groupPosition,
                        childPosition));
            }
        }

        // Every row here shows its divider, the last one included, unlike in PaymentToolAdapter.
        childView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        int count = bankCards.size();
        // With 3 cards this returns 4. groupPosition is ignored because there is only one group.
        return count + 1;// 银行卡之后多一行
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // Group headers take their text from getGroupTitles rather than from getGroup.
        return null;
    }

    @Override
    public int getGroupCount()
    {
        return getGroupTitles().length;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View groupView = LayoutInflater.from(appContext).inflate(R.layout.layout_autopayset_group_listitem,parent, false);

        ((TextView) (groupView.findViewById(R.id.text_left))).setText(getGroupTitles()[groupPosition]);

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

}
