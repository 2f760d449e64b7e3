/*
 * Builds HdfsQuotaCache around a spied GuardianClient, slipped in through a statically mocked
 * factory. The tests then count listQuotas calls to check three things: how often the cache
 * reloads, how exact its data-source lookup is, and whether it retries after a failed reload.
 */
package io.zennenex.guardiantool.core;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import io.zennenex.guardian.client.GuardianClient;
import io.zennenex.guardian.client.GuardianClientFactory;
import io.zennenex.guardian.common.conf.GuardianConfiguration;
import io.zennenex.guardian.common.conf.GuardianVars;
import io.zennenex.guardian.common.exception.GuardianClientException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class HdfsQuotaCacheTest {
	private static final List<String> TMP = List.of("PATH", "/", "tmp");
	/**
	 * The spy runs the real listQuotas but still lets the tests count its calls and stub a
	 * failure.
	 */
	private final GuardianClient client = spy(new GuardianClient());

	private HdfsQuotaCache cache(long expiredTime) throws Exception {
		GuardianConfiguration conf = new GuardianConfiguration();
		conf.set(GuardianVars.GUARDIAN_CLIENT_CACHE_EXPIRED_TIME.varname, String.valueOf(expiredTime));
		// One hour, so within a test only a positive expired time can cause a second reload.
		conf.set(GuardianVars.GUARDIAN_CLIENT_CACHE_UPDATE_PERIOD.varname, "3600000");
		// The static mock only lasts until this block ends, so the cache must fetch its client in
		// its constructor.
		try (MockedStatic<GuardianClientFactory> factory = mockStatic(GuardianClientFactory.class)) {
			factory.when(() -> GuardianClientFactory.getInstance(conf)).thenReturn(client);
			return new HdfsQuotaCache(conf);
		}
	}

	@Test
	void reloadsOncePerPeriodAndLooksUpTheExactDataSource() throws Exception {
		HdfsQuotaCache cache = cache(0);
		// A fresh ArrayList copy shows that lookup uses list equality, not identity.
		assertEquals(TMP, cache.readQuotaProcess("hdfs1", new ArrayList<>(TMP)).getDataSource());
		assertNull(cache.readQuotaProcess("hdfs1", List.of("PATH", "/", "nothing")));
		// The missed lookup is answered as null from the same load, with no extra reload.
		verify(client, times(1)).listQuotas("hdfs1", null);
	}

	@Test
	void positiveExpiredTimeTakesThePlaceOfTheUpdatePeriod() throws Exception {
		HdfsQuotaCache cache = cache(1);
		cache.readQuotaProcess("hdfs1", TMP);
		// Sleeping 5 ms against a 1 ms expiry makes sure the second read sees the data as stale.
		Thread.sleep(5);
		cache.readQuotaProcess("hdfs1", TMP);
		verify(client, times(2)).listQuotas("hdfs1", null);
	}

	@Test
	void failedReloadPropagatesAndTheNextReadRetries() throws Exception {
		// The first call throws, and the second call runs the real method.
		doThrow(new GuardianClientException("down", null)).doCallRealMethod().when(client).listQuotas("hdfs1", null);
		HdfsQuotaCache cache = cache(0);
		assertThrows(GuardianClientException.class, () -> cache.readQuotaProcess("hdfs1", TMP));
		assertEquals(TMP, cache.readQuotaProcess("hdfs1", TMP).getDataSource());
	}
}
