/*
 * Stand-in for the Guardian client library (not available). The Guardian server is not rebuilt:
 * each call reads the quotas from guardian-quotas.json on the classpath (stubs/ in the source),
 * keyed by component, as a server would answer it. No network address is called.
 */
package io.zennenex.guardian.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.zennenex.guardian.common.exception.GuardianClientException;
import io.zennenex.guardian.common.model.QuotaVo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuardianClient {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Lists the component's quotas: all of them when dataSource is null, else those on it. */
    public List<QuotaVo> listQuotas(String component, List<String> dataSource) throws GuardianClientException {
        try (InputStream in = GuardianClient.class.getResourceAsStream("/guardian-quotas.json")) {
            Map<String, List<QuotaVo>> quotas = MAPPER.readValue(in, new TypeReference<>() {});
            List<QuotaVo> found = new ArrayList<>(quotas.getOrDefault(component, List.of()));
            if (dataSource != null) {
                found.removeIf(quota -> !dataSource.equals(quota.getDataSource()));
            }
            return found;
        } catch (IOException e) {
            throw new GuardianClientException("Cannot list the quotas of " + component, e);
        }
    }
}
