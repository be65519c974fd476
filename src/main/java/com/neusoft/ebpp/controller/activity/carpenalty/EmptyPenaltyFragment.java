/*
 * Shows the no-violation-records layout and wires its back control to finish the hosting activity
 * through BackClickListener.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;

/**
 * 无违章记录fragment
 *
 */
public class EmptyPenaltyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment framework, which adds
        // it to container itself.
        return inflater.inflate(R.layout.layout_carpenaltylist_empty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    }
}
