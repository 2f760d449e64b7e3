/*
 * Checks that the web app answers its greeting and the /quota JSON in two ways: once booted
 * through its main method on a random port, and once inside a bare embedded Tomcat that starts it
 * through ServletInitializer, as a deployed war would be.
 */
package io.zennenex.guardiantool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.web.SpringServletContainerInitializer;
import org.springframework.web.client.RestTemplate;

/**
 * Running the real main method means any setup done there is covered too, and the random port lets
 * TestRestTemplate resolve "/" against it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, useMainMethod = SpringBootTest.UseMainMethod.ALWAYS)
class GuardianToolApplicationTests {
	/**
	 * The exact body /quota must return; it is compared as a string, so field order and number
	 * formatting matter.
	 */
	static final String TMP_QUOTA = "{\"dataSource\":[\"PATH\",\"/\",\"tmp\"],\"nameQuota\":100000,\"spaceQuota\":10737418240}";

	@Autowired
	private TestRestTemplate rest;

	@Test
	void answersGreeting() {
		assertEquals("Greetings from Spring Boot!", rest.getForObject("/", String.class));
	}

	@Test
	void answersQuotaOfTmpInHdfs1() {
		assertEquals(TMP_QUOTA, rest.getForObject("/quota", String.class));
	}

	@Test
	void startsInServletContainerThroughServletInitializer() throws Exception {
		// A bare Tomcat calls ServletInitializer as it does for a deployed war.
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir("target/tomcat");
		// Port 0 lets the OS pick a free port, which is read back from the connector below.
		tomcat.setPort(0);
		// Calling this creates the default connector; without it Tomcat would start without
		// listening on any port.
		tomcat.getConnector();
		tomcat.addContext("/guardian-tool", null)
				.addServletContainerInitializer(new SpringServletContainerInitializer(), Set.of(ServletInitializer.class));
		tomcat.start();
		try {
			String url = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/guardian-tool/";
			assertEquals("Greetings from Spring Boot!", new RestTemplate().getForObject(url, String.class));
			assertEquals(TMP_QUOTA, new RestTemplate().getForObject(url + "quota", String.class));
		} finally {
			// Stop and destroy run even when an assertion fails, so the port and the thread pool
			// are released.
			tomcat.stop();
			tomcat.destroy();
		}
	}
}
