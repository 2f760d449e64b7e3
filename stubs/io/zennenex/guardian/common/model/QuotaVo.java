// Stand-in for the Guardian client library (not available): one quota, as the server lists it.
package io.zennenex.guardian.common.model;

import java.util.List;

public class QuotaVo {
    /** What the quota covers, such as ["PATH", "/", "tmp"]. */
    private List<String> dataSource;
    /** Most files and directories; -1 for none. */
    private long nameQuota;
    /** Most bytes; -1 for none. */
    private long spaceQuota;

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
