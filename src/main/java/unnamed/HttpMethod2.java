package unnamed;

public final class HttpMethod2 {
    public static final HttpMethod2 INSTANCE = new HttpMethod2();

    /**
     * Every method except GET and HEAD may carry a body.
     */
    public static final boolean allowsRequestBody(String method) {
        xZ.h(method, "method");
        return !xZ.c(method, "GET") && !xZ.c(method, "HEAD");
    }

    /**
     * This check is stricter than allowsRequestBody: these five methods must carry a body.
     */
    public static final boolean requiresRequestBody(String method) {
        xZ.h(method, "method");
        return xZ.c(method, "POST") || xZ.c(method, "PUT") || xZ.c(method, "PATCH") || xZ.c(method, "PROPPATCH") || xZ.c(method, "REPORT");
    }

    public final boolean isNotPropfind(String method) {
        xZ.h(method, "method");
        return !xZ.c(method, "PROPFIND");
    }

    public final boolean isPropfind(String method) {
        xZ.h(method, "method");
        return xZ.c(method, "PROPFIND");
    }
}
