// Stand-in for the Guardian client library: its checked exception.
package io.zennenex.guardian.common.exception;

public class GuardianClientException extends Exception {
	public GuardianClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
