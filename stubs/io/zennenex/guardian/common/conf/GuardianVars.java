// Stand-in for the Guardian client library: the setting names this project uses.
package io.zennenex.guardian.common.conf;

public enum GuardianVars {
	GUARDIAN_SERVER_ADDRESS("guardian.server.address"),
	GUARDIAN_SERVER_TLS_ENABLED("guardian.server.tls.enabled"),
	GUARDIAN_CONNECTION_USERNAME("guardian.connection.username"),
	GUARDIAN_CONNECTION_PASSWORD("guardian.connection.password"),
	/** In ms; 0 or less leaves the update period in force. */
	GUARDIAN_CLIENT_CACHE_EXPIRED_TIME("guardian.client.cache.expired.time", 0L),
	GUARDIAN_CLIENT_CACHE_SIZE("guardian.client.cache.size", 10000L),
	/** In ms. */
	GUARDIAN_CLIENT_CACHE_UPDATE_PERIOD("guardian.client.cache.update.period", 300000L);

	public final String varname;
	public final long defaultLongVal;

	GuardianVars(String varname) {
		this(varname, 0L);
	}

	GuardianVars(String varname, long defaultLongVal) {
		this.varname = varname;
		this.defaultLongVal = defaultLongVal;
	}
}
