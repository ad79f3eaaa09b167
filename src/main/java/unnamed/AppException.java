/*
 * Unchecked exception carrying a message, and optionally the exception that caused it.
 */
package unnamed;

public class AppException extends RuntimeException {
    public AppException(String str, Exception e) {
        super(str, e);
    }

    public AppException(String str) {
        super(str);
    }
}
