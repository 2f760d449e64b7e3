/*
 * Exposes two HTTP endpoints: a fixed greeting at the root, and a quota lookup that asks one
 * shared quota cache for a hard-coded path list under a fixed component name.
 */
package io.zennenex.guardiantool.controller;

import io.zennenex.guardian.common.conf.GuardianConfiguration;
import io.zennenex.guardian.common.exception.GuardianClientException;
import io.zennenex.guardian.common.model.QuotaVo;
import io.zennenex.guardiantool.core.HdfsQuotaCache;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController {

    GuardianConfiguration conf = new GuardianConfiguration();
    /**
     * Field initializers run inside the constructor, so a failure while building the cache
     * surfaces as the GuardianClientException the constructor declares.
     */
    private HdfsQuotaCache hdfsQuotaCache = new HdfsQuotaCache(conf);
    /**
     * This list is the cache key, so a lookup hits only when a stored quota's data source equals
     * it element by element.
     */
    private static final List<String> pathList = Arrays.asList("PATH", "/", "tmp");

    public HelloController() throws GuardianClientException {

    }

    @RequestMapping("/")
    public String index() {
        return "Greetings from Spring Boot!";
    }

    @RequestMapping("/quota")
    public QuotaVo readQuota() throws GuardianClientException {
        return hdfsQuotaCache.readQuotaProcess("hdfs1",pathList);
    }


}
