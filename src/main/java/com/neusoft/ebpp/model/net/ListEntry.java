/*
 * Plain holder pairing an ImageView with title and subtitle strings; setters store values as given
 * and getters return them, with no copying or null checks.
 */
package com.neusoft.ebpp.model.net;

import android.widget.ImageView;

public class ListEntry {
    private ImageView icon;
    private String title;
    private String subtitle;

    public ImageView getIcon() {
        return icon;
    }

    public void setIcon(ImageView icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
