/*
 * Gives access to a prebuilt SQLite file, fft_store.db, shipped in the app's assets. On the first
 * getDatabase call, the asset is copied into the app's databases directory and a SharedPreferences
 * flag named after the file is set. Later calls open the existing copy, unless the flag is unset
 * or the file was deleted, in which case the asset is copied again. The opened handle is cached in
 * the database field until closeDatabase clears it.
 */
package com.neusoft.ebpp.model.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StoreDatabaseHelper
{
    private static String TAG = "StoreDBHelper";

    /**
     * Serves as the asset name, the file name in the databases directory and the preferences key
     * for the copied flag.
     */
    private static String DATABASE_FILE_NAME = "fft_store.db";

    /**
     * Holds the cached handle: null until the first successful getDatabase, and null again after
     * closeDatabase.
     */
    SQLiteDatabase database = null;
    private Context context = null;

    public StoreDatabaseHelper(Context context)
    {
        this.context = context;
    }

    private String getDatabaseFilePath(String databaseFileName)
    {
        return getDatabaseDirectory() + "/" + databaseFileName;
    }

    /**
     * Streams the asset in 1024-byte chunks and returns true only when every chunk was written and
     * both streams closed. On any exception it closes what was opened and returns false. A partly
     * written file may then remain; the next getDatabase overwrites it, because the flag was not
     * set.
     */
    private boolean copyAssetToFile(String filename, String dst)
    {
        boolean rv = false;
        Log.i(TAG, "Copy " + filename + " to " + dst);

        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = context.getAssets().open(filename);
            out = new FileOutputStream(dst);

            byte[] buff = new byte[1024];
            int len;

            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buff)) > 0)
            {
                out.write(buff, 0, len);
            }
            in.close();
            out.close();
            rv = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception closeException)
            {
                closeException.printStackTrace();
            }
        }
        return rv;
    }

    private String getDatabaseDirectory()
    {
        // The app's private databases directory (/data/data/<package>/databases on a device).
        return context.getDatabasePath(DATABASE_FILE_NAME).getParent();
    }

    public SQLiteDatabase getDatabase()
    {
        SQLiteDatabase rv = null;
        if (null != database)
        {
            rv = database;
        }
        else
        {
            if (null != context)
            {
                Log.i(TAG, String.format("Create or Open database %s", DATABASE_FILE_NAME));
                String databasePath = getDatabaseDirectory();
                String databaseFilePath = getDatabaseFilePath(DATABASE_FILE_NAME);
                File databaseFile = new File(databaseFilePath);
                SharedPreferences preferences = context.getSharedPreferences(StoreDatabaseHelper.class.toString(), Context.MODE_PRIVATE);
                // A copy happens when either the flag is false or the file is missing. Clearing
                // preferences alone therefore triggers a fresh copy that overwrites the existing
                // file.
                if (!preferences.getBoolean(DATABASE_FILE_NAME, false) || !databaseFile.exists())
                {
                    File dir = new File(databasePath);
                    if (!dir.exists())
                    {
                        if (!dir.mkdirs())
                        {
                            Log.i(TAG, "Create \"" + databasePath + "\" fail!");
                            // Returns null without setting the flag. A failed copy below does the
                            // same, so the next call tries again.
                            return rv;
                        }
                    }

                    boolean rc = copyAssetToFile(DATABASE_FILE_NAME, databaseFilePath);
                    if (!rc)
                    {
                        Log.i(TAG, String.format("Copy %s to %s fail!", DATABASE_FILE_NAME, databaseFilePath));
                        return rv;
                    }

                    // The flag is set only after a complete copy, so an interrupted copy is
                    // retried on the next call.
                    preferences.edit().putBoolean(DATABASE_FILE_NAME, true).commit();
                }

                // NO_LOCALIZED_COLLATORS skips locale setup, so the asset file need not contain an
                // android_metadata table. No read-only flag is given, so the file opens
                // read-write. openDatabase throws on failure rather than returning null.
                database = SQLiteDatabase.openDatabase(databaseFilePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                if (null != database)
                {
                    rv = database;
                }
            }
        }
        return rv;
    }

    /**
     * The field is cleared, so a later getDatabase opens the database again.
     */
    public boolean closeDatabase()
    {
        boolean rv = false;
        if (null != database)
        {
            database.close();
            database = null;
            rv = true;
        }
        return rv;
    }
}
