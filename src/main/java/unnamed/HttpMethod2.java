/*
 * Classifies HTTP method names by exact, case-sensitive string comparison, and rejects a null name
 * with an exception before any comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethod2 {
    public static final HttpMethod2 INSTANCE = new HttpMethod2();

    public static final boolean allowsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Every method but GET and HEAD may carry a body, including unknown names and lowercase
        // spellings such as "get".
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    public static final boolean requiresRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Only these five names need a body. DELETE, for example, passes allowsRequestBody but
        // fails this check.
        return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PROPPATCH") || Intrinsics.areEqual(method, "REPORT");
    }

    public final boolean isNotPropfind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "PROPFIND");
    }

    public final boolean isPropfind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "PROPFIND");
    }
}
