/*
 * An SQLiteOpenHelper whose database file comes from an asset of the same name.
 * getReadableDatabase first makes sure the file exists by copying it, then opens it the normal
 * way. onCreate and onUpgrade do nothing, so the schema is whatever the asset holds.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A read-only SQLite database shipped in the assets under its file name and copied to the app's
 * database folder on first use.
 */
public class CountryDatabase extends SQLiteOpenHelper {
    private final Context context;
    private final String name;

    public CountryDatabase(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
    }

    /** Copies the asset database unless a copy is already there. */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(name);
        // The copy is skipped whenever the file exists, so a newer asset never replaces a copy
        // that is already on the device.
        if (file.exists()) {
            return;
        }
        // Creates the databases folder first, since it may not exist on a fresh install.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Streams the asset in 8 KiB blocks until the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Opens the shipped database, copying it from the assets first, whoever opens it first. */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        try {
            createDataBase();
        } catch (IOException e) {
            // IOException is rethrown as an unchecked SQLiteException, because the overridden
            // method declares no checked exceptions.
            throw new SQLiteException("cannot copy " + name, e);
        }
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
