// Stand-in for the Guardian client library (not available): its checked exception.
package io.zennenex.guardian.common.exception;

public class GuardianClientException extends Exception {
    public GuardianClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
