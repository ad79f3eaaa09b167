/*
 * Wraps a storage-access document URI together with the context needed to reach it. createChild
 * asks the provider to make a new document under this one and wraps the result with this object as
 * its parent.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import androidx.documentfile.provider.DocumentFile;

public class SafChildDocument extends SafDocument {
    public Context context;
    public Uri uri;

    public SafChildDocument(SafDocument parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    public static Uri create(Context context, Uri uri, String mimeType, String displayName) {
        // Any exception from the resolver or provider becomes null, so callers get no detail about
        // the failure.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            return DocumentsContract.createDocument(contentResolver, uri, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public SafDocument createChild(String mimeType, String displayName) {
        Uri file = create(this.context, this.uri, mimeType, displayName);
        // A null from create means no document was made, and that null is passed on.
        if (file != null) {
            return new SafChildDocument(this, this.context, file);
        }
        return null;
    }

    @Override
    public String getName() {
        // The name is queried from the provider on each call; it is not cached.
        return DocumentFile.fromSingleUri(this.context, this.uri).getName();
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }
}
