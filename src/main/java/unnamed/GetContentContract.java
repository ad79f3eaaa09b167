/*
 * Builds a GET_CONTENT intent for openable content of a caller-given MIME type and turns the
 * activity result into the chosen Uri. The untyped overrides cast the input to String and forward
 * it to the typed methods. The typed getSynchronousResult returns null after its null checks, so
 * no result is ever supplied without launching the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public class GetContentContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        // A non-String input fails here with a ClassCastException before any null check runs.
        return openGetContentIntent(context, (String) input);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResult(context, (String) input);
    }

    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return null;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        Object result;
        // -1 is Activity.RESULT_OK. A cancelled or failed result, or a null intent, yields a null
        // Uri.
        if (resultCode == -1) {
            result = intent;
        } else {
            result = null;
        }

        result = result != null ? ((Intent) result).getData() : null;
        return (Uri) result;
    }

    public Intent openGetContentIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_GET…          .setType(input)");
        return intent;
    }
}
