/*
 * Starts the Spring Boot application from the command line, letting auto-configuration and
 * component scanning wire up the web controllers.
 */
package io.zennenex.guardiantool;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class GuardianToolApplication {
	public static void main(String[] args) {
		SpringApplication.run(GuardianToolApplication.class, args);
	}
}
