/*
 * Base for Storage Access Framework documents, each linked to its parent. It has a factory that
 * turns a tree URI into a root document with no parent.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class SafDocument {
    public final SafDocument parent;

    public abstract SafDocument createChild(String type, String name);

    public abstract String getName();

    public abstract Uri getUri();

    public static SafDocument fromTreeUri(Context context, Uri uri) {
        String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        // If the URI already names a document inside the tree, that document becomes the root
        // instead of the tree's top document.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            treeDocumentId = DocumentsContract.getDocumentId(uri);
        }
        return new SafChildDocument(null, context, DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId));
    }

    public SafDocument(SafDocument parent) {
        this.parent = parent;
    }
}
