/*
 * Opens the database of the given SQLiteOpenHelper on a background thread and closes it again. Any
 * create or upgrade the helper performs therefore runs off the UI thread. The listener's onDone is
 * then called on the UI thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

public class DatabaseWarmupTask extends AsyncTask<SQLiteOpenHelper, Void, Void> {

    private Context context;
    private DatabaseWarmupListener listener;

    public DatabaseWarmupTask(Context context, DatabaseWarmupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(SQLiteOpenHelper... params) {
        return warmUpDatabase(params);
    }

    @Override
    protected void onPostExecute(Void response) {
        deliverResult(response);
    }

    /**
     * Only the first helper is used. Executing with no helper throws
     * ArrayIndexOutOfBoundsException.
     */
    protected Void warmUpDatabase(SQLiteOpenHelper... params) {
        params[0].getWritableDatabase();
        params[0].close();
        return null;
    }

    /**
     * The Void value carries no data; the listener only learns that the warmup ended.
     */
    protected void deliverResult(Void response) {
        if (listener != null) {
            listener.onDone();
        }
    }

}
