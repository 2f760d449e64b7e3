// Stand-in for the Guardian client library: one quota, as the server lists it.
package io.zennenex.guardian.common.model;

import java.util.List;

public class QuotaVo {
	private List<String> dataSource;
	/** Most files and directories, and most bytes; -1 for no limit. */
	private long nameQuota, spaceQuota;

	public List<String> getDataSource() {
		return dataSource;
	}

	public long getNameQuota() {
		return nameQuota;
	}

	public long getSpaceQuota() {
		return spaceQuota;
	}
}
