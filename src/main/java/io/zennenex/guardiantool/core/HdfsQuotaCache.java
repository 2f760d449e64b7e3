/*
 * Keeps an in-memory Guava cache of a component's quota records, keyed by each record's
 * data-source path list, and refills it in bulk from the Guardian client. The constructor reads
 * the expiry and size settings from the configuration. readQuotaProcess reloads every quota once
 * the update period has passed since the last reload, then answers from the cache. Entries also
 * expire one by one after that same period.
 */
package io.zennenex.guardiantool.core;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import io.zennenex.guardian.client.GuardianClient;
import io.zennenex.guardian.client.GuardianClientFactory;
import io.zennenex.guardian.common.conf.GuardianConfiguration;
import io.zennenex.guardian.common.conf.GuardianVars;
import io.zennenex.guardian.common.exception.GuardianClientException;
import io.zennenex.guardian.common.model.QuotaVo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HdfsQuotaCache {
    private GuardianClient guardianClient;
    private long cacheUpdatedPeriod;
    private long refreshTime;
    private Cache<List<String>, QuotaVo> hdfsQuotaCache;
    private final static Logger LOG = LoggerFactory.getLogger(HdfsQuotaCache.class);

    public HdfsQuotaCache(GuardianConfiguration conf) throws GuardianClientException {
        guardianClient = GuardianClientFactory.getInstance(conf);
        long expiredTime = conf.getLong(GuardianVars.GUARDIAN_CLIENT_CACHE_EXPIRED_TIME.varname, GuardianVars.GUARDIAN_CLIENT_CACHE_EXPIRED_TIME.defaultLongVal);
        long size = conf.getLong(GuardianVars.GUARDIAN_CLIENT_CACHE_SIZE.varname, GuardianVars.GUARDIAN_CLIENT_CACHE_SIZE.defaultLongVal);

        // A positive expiry setting takes precedence; for example, an expiry of 0 and an update
        // period of 60000 give one-minute entry expiry and one-minute reloads.
        cacheUpdatedPeriod = expiredTime > 0 ? expiredTime : conf.getLong(GuardianVars.GUARDIAN_CLIENT_CACHE_UPDATE_PERIOD.varname, GuardianVars.GUARDIAN_CLIENT_CACHE_UPDATE_PERIOD.defaultLongVal);
        hdfsQuotaCache = CacheBuilder.newBuilder().maximumSize(size).expireAfterWrite(cacheUpdatedPeriod, TimeUnit.MILLISECONDS).build();
    }

    public QuotaVo readQuotaProcess(String component,List<String> path) throws GuardianClientException {
        // Reload all quotas of the component once the update period has passed
        if (cacheUpdatedPeriod < System.currentTimeMillis() - refreshTime) {
            synchronized (this) {
                // The check is repeated after taking the lock, so threads that waited while
                // another thread reloaded skip a second reload.
                if (cacheUpdatedPeriod < System.currentTimeMillis() - refreshTime) {
                    // Entries from earlier reloads that are missing from this list are not removed
                    // here; they stay until they expire or are evicted by size.
                    List<QuotaVo> quotaVos = guardianClient.listQuotas(component, null);
                    for (QuotaVo subQuota : quotaVos) {
                        hdfsQuotaCache.put(subQuota.getDataSource(), subQuota);
                    }
                    refreshTime = System.currentTimeMillis();
                    LOG.debug("Hdfs quota's refresh time is {}", refreshTime);
                    LOG.info("Hdfs quota cache fetches hdfs quota size: {}", hdfsQuotaCache.size());
                }
            }
        }
        // Yields null when no cached quota has this exact path list as its data source.
        return hdfsQuotaCache.getIfPresent(path);
    }
}
