/*
 * Holds redirect constants, GET and HEAD as the allowed methods plus a named logger, and tells
 * redirect statuses apart from others.
 */
package unnamed;

import java.util.Set;

public abstract class HttpRedirectCodes {
    public static final Set ALLOWED_METHODS = SetUtils.setOf(HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead());
    public static final Logger LOGGER = SimpleLoggers.create("io.ktor.client.plugins.HttpRedirect");

    public static final Set getAllowedMethods() {
        return ALLOWED_METHODS;
    }

    public static final Logger getLogger() {
        return LOGGER;
    }

    public static final boolean isRedirectResponse(HttpStatus httpStatus) {
        return isRedirectStatus(httpStatus);
    }

    /**
     * True only for 301, 302, 303, 307 and 308, compared by numeric value; for example 304 or 300
     * returns false.
     */
    public static final boolean isRedirectStatus(HttpStatus httpStatus) {
        int value = httpStatus.getValue();
        HttpStatus.HttpStatusCodes httpStatusCodes = HttpStatus.Companion;
        return value == httpStatusCodes.getMovedPermanently().getValue() || value == httpStatusCodes.getFound().getValue() || value == httpStatusCodes.getTemporaryRedirect().getValue() || value == httpStatusCodes.getPermanentRedirect().getValue() || value == httpStatusCodes.getSeeOther().getValue();
    }
}
