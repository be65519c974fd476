package com.neusoft.ebpp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local usage statistics: each committed event adds one to its count in the "stat" preferences.
 */
public class StatUtils {

    /**
     * Nothing is stored until commit() is called on the returned event.
     */
    public static Event event(Context context, String name) {
        return new Event(context, name);
    }

    public static class Event {
        private final Context context;
        private final String name;

        Event(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        public void commit() {
            SharedPreferences sp = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
            // A name never committed reads as 0, so its first commit stores 1. commit() writes
            // synchronously before returning.
            sp.edit().putInt(name, sp.getInt(name, 0) + 1).commit();
        }
    }
}
