// Stand-in for the Guardian client library: hands out the stand-in admin client.
package io.zennenex.guardian.client;

import io.zennenex.guardian.common.conf.GuardianConfiguration;

public class GuardianAdminFactory {
	public static GuardianAdmin getInstance(GuardianConfiguration conf) {
		return new GuardianAdmin();
	}
}
