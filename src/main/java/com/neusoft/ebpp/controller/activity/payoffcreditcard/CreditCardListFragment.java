/*
 * Shows the user's credit cards in a pull-to-refresh list and handles opening, adding and deleting
 * them. loadCards sends a CardInfoRequest with this fragment as the CardInfoListener. onCardInfos
 * then fills the CardAdapter, or, when no cards come back, opens the add-card form and finishes
 * the host activity. A tap opens a card's detail screen or the add form. A long press opens an
 * action sheet whose delete choice goes through deleteCard to a DeleteCreditCardRequest, and
 * DeleteCardCallback updates the adapter on success. The small package-private helper classes hold
 * this fragment and call back into loadCards, deleteCard, openAddCardForm and the adapter field.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.adapter.CardAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.model.action.CardInfoListener;
import com.neusoft.ebpp.model.action.CardInfoRequest;
import com.neusoft.ebpp.model.action.DeleteCreditCardRequest;
import com.neusoft.ebpp.model.entity.CardInfoEntity;

import java.util.List;

public class CreditCardListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CardInfoListener {
    
    /**
     * Package-private so that DeleteCardCallback can remove cards and read the data count. It is
     * assigned in onViewCreated before the first loadCards call.
     */
    CardAdapter adapter;

    private RefreshListView listView;
    
    /**
     * Set only when the add-card form is opened from the list. It is checked and cleared in onResume(),
     * so the cards reload once after the user comes back.
     */
    private boolean reloadOnResume = false;
    
    /**
     * Created on the first loadCards call and reused for every later reload.
     */
    private CardInfoRequest presenter;
    
    // Invisible spacer shown below the list
    private View createFooterView(Context context) {
        // Built on the application context so the view does not refer to the activity. The
        // transparent text keeps it invisible while the 20sp text size gives it height.
        TextView view = new TextView(context.getApplicationContext());
        view.setText("123");
        view.setTextColor(Color.TRANSPARENT);
        view.setTextSize(20);
        return view;
    }
    
    /**
     * Returns the class name of CreditcardListActivity, not of this fragment.
     */
    public static String getActivityName() {
        return CreditcardListActivity.class.getName();
    }
    
    /**
     * Runs on view creation, on pull-to-refresh and after returning from the add form. The result
     * arrives in onCardInfos or onCardError.
     */
    final void loadCards() {
        if (presenter == null) {
            presenter = new CardInfoRequest(this.getActivity());
        }
        presenter.queryCardInfos(this);
    }
    
    final void openAddCardForm() {
        this.startActivity(new Intent(this.getActivity(), CreditCardFormActivity.class));
        // Finishing the host activity removes the list screen, so it is not left behind the form.
        // The null-row tap in onItemClick works differently: it keeps the list and reloads on
        // resume.
        this.getActivity().finish();
    }
    
    /**
     * The sheet has a single button, so DeleteCardSheetListener treats index 0 as delete. The
     * sheet is shown anchored on listView.
     */
    private void showDeleteActionSheet(String cardNumber) {
        BottomDialog dialog = new BottomDialog(this.getActivity());
        dialog.setButtonTexts(new String[] {getString(R.string.delete_credit_card)});
        dialog.setListener(new DeleteCardSheetListener(this, cardNumber));
        dialog.show(this.listView);
    }

    /**
     * A second delete path through a confirmation dialog, whose positive button runs
     * ConfirmDeleteListener and so calls deleteCard with this card number.
     */
    private void showConfirmDeleteDialog(String cardNumber) {
        AlertPopupDialog dialog = new AlertPopupDialog(this.getActivity());
        dialog.setTitle(R.string.delete_usage_vip_card);
        dialog.setMessage(R.string.confirm_delete_credit_card);
        dialog.setPositiveButton(R.string.positive, new ConfirmDeleteListener(this, cardNumber));
        dialog.showAt(getActivity().getWindow().getDecorView());
    }
    
    void deleteCard(String cardNumber) {
        // A new request is built on each call, and its outcome reaches DeleteCardCallback, which
        // removes this card number from the adapter on success.
        new DeleteCreditCardRequest(this.getActivity()).deleteCreditCard(cardNumber, new DeleteCardCallback(this, cardNumber));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) { loadCards(); }
        // Clearing the flag after the check makes the reload happen once per return from the add
        // form. The first display is loaded in onViewCreated, so the flag starts false.
        reloadOnResume = false;
    }

/* (non-Javadoc)
 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fg_creditcard_list, container,
                 false);
    }

/* (non-Javadoc)
 * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        this.listView = (RefreshListView) view.findViewById(R.id.creditcard_listview);
        // Pull-to-refresh reaches loadCards through RefreshListener, and the second listener is
        // passed as null.
        this.listView.setListeners(new RefreshListener(this), null);
        
        new TextView(getActivity());
        // isSelectable false keeps the spacer footer from being clicked, so it does not reach
        // onItemClick.
        this.listView.addFooterView(createFooterView(this.getActivity()), null, false);
        this.adapter = new CardAdapter(this.getActivity());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        // Safe to load here because the adapter and listeners that the results rely on are already
        // set above.
        loadCards();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCardInfos(List<CardInfoEntity> cardInfos) {
        // The refresh indicator is stopped on every response, including an empty one.
        this.listView.cancelRefresh();
        if (cardInfos == null || cardInfos.size() == 0) {
            // A null or empty result sends the user to the add-card form instead of showing an
            // empty list, and the list activity finishes.
            openAddCardForm();
        } else {
            adapter.setCards(cardInfos);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCardError(String error) {
        // On error the adapter is given null, so any cards shown earlier are cleared.
        adapter.setCards(null);
        this.listView.cancelRefresh();
    }

/* (non-Javadoc)
 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CardInfoEntity card = (CardInfoEntity) parent.getItemAtPosition(position);
        // A null item is the row that opens the add form. Returning from that form triggers a
        // reload in onResume().
        if (card == null) {
            this.startActivity(new Intent(this.getActivity(), CreditCardFormActivity.class));
            reloadOnResume=true;
        }else {
            Intent intent = new Intent(this.getActivity(), CreditcardFilledActivity.class);
            // The whole CardInfoEntity travels as the "data" extra, which requires it to be
            // Serializable or Parcelable.
            intent.putExtra("data",  card );
            this.startActivity(intent);
        }

    }

/* (non-Javadoc)
 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
 */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        CardInfoEntity card = (CardInfoEntity) parent.getItemAtPosition(position);
        if (card != null) {
            showDeleteActionSheet(card.getCardNo());
        }
        // Returning true consumes the long press, so no item click follows, even for a null row
        // that offers no delete.
        return true;
    }

}
