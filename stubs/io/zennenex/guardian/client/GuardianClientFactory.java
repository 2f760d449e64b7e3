// Stand-in for the Guardian client library: hands out the stand-in client.
package io.zennenex.guardian.client;

import io.zennenex.guardian.common.conf.GuardianConfiguration;
import io.zennenex.guardian.common.exception.GuardianClientException;

public class GuardianClientFactory {
	public static GuardianClient getInstance(GuardianConfiguration conf) throws GuardianClientException {
		return new GuardianClient();
	}
}
