/*
 * Holds the arguments of one content-provider query, fixed at construction, and runs that query
 * through the context's ContentResolver each time loadCursor is called.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One content-provider query (URI, projection, selection, arguments, sort order) run on demand.
 */
public class QueryLoader {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public QueryLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Runs the query anew on every call and returns the resolver's Cursor as it is, so the caller
     * owns it and must close it; ContentResolver.query may return null, and so may this.
     */
    public Cursor loadCursor() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
