/*
 * Lets the application run when deployed as a WAR in an external servlet container, pointing
 * Spring Boot at the same application class that the standalone entry point uses.
 */
package io.zennenex.guardiantool;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class ServletInitializer extends SpringBootServletInitializer {

	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(GuardianToolApplication.class);
	}

}
