/*
 * Fills the application's configCache from a tips-list response, then hands the value for one
 * requested key to an optional callback.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.TokenCallback;
import com.neusoft.ebpp.model.entity.TipsEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.HashMap;
import java.util.List;

class TipsLoadListener implements TokenCallback {
    final ClientApp app;
    private final StringCallback callback;
    private final String key;

    TipsLoadListener(ClientApp app, StringCallback callback, String key) {
        this.app = app;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(JsonResponse result) {
        List<TipsEntity> tipsList = result.getNonEmptyList("tipsList", new TipsEntity());
        if (tipsList != null) {
            // A new map replaces the old cache on every non-null list. With duplicate keys the
            // later entry wins, because HashMap.put overwrites.
            this.app.configCache = new HashMap();
            for (int i = 0; i < tipsList.size(); i++) {
                TipsEntity tips = (TipsEntity) tipsList.get(i);
                this.app.configCache.put(tips.getTipsKey(), tips.getTipsValue());
            }
            if (this.callback != null) {
                // If the key is absent from the tips, the callback receives null.
                this.callback.onValue((String) this.app.configCache.get(this.key));
            }
        }
    }
}
