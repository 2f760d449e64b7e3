// Stand-in for the Guardian client library: settings by name, held in memory.
package io.zennenex.guardian.common.conf;

import java.util.HashMap;
import java.util.Map;

public class GuardianConfiguration {
	private final Map<String, String> settings = new HashMap<>();

	public GuardianConfiguration() {
	}

	/** The stand-in has no defaults file: an unset name answers the default its reader passes. */
	public GuardianConfiguration(boolean loadDefaults) {
	}

	public void set(String name, String value) {
		settings.put(name, value);
	}

	public void setBoolean(String name, boolean value) {
		set(name, String.valueOf(value));
	}

	public long getLong(String name, long defaultValue) {
		String value = settings.get(name);
		return value == null ? defaultValue : Long.parseLong(value.trim());
	}
}
