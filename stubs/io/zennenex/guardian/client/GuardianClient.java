/*
 * Stand-in for the Guardian client library. The Guardian server is not rebuilt nor called: each
 * call reads the quotas from guardian-quotas.json on the classpath (in stubs/), by component.
 */
package io.zennenex.guardian.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.zennenex.guardian.common.exception.GuardianClientException;
import io.zennenex.guardian.common.model.QuotaVo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class GuardianClient {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** Lists the component's quotas; this project passes a null dataSource, for all of them. */
	public List<QuotaVo> listQuotas(String component, List<String> dataSource) throws GuardianClientException {
		try (InputStream in = GuardianClient.class.getResourceAsStream("/guardian-quotas.json")) {
			Map<String, List<QuotaVo>> quotas = MAPPER.readValue(in, new TypeReference<>() {});
			return quotas.getOrDefault(component, List.of());
		} catch (IOException e) {
			throw new GuardianClientException("Cannot list the quotas of " + component, e);
		}
	}
}
