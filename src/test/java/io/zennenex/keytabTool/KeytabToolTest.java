/*
 * Runs KeytabTest.main end to end. For each of three hosts it then checks that two keytab files
 * now sit under /home/keytabuser/keytabs/<host>, each holding exactly the expected service
 * principals.
 */
package io.zennenex.keytabTool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.zennenex.guardian.client.GuardianAdmin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.kerby.kerberos.kerb.keytab.Keytab;
import org.apache.kerby.kerberos.kerb.type.base.PrincipalName;
import org.junit.jupiter.api.Test;

class KeytabToolTest {
	private static final String[] HOSTS = {"node01.example", "node02.example", "node03.example"};

	@Test
	void writesTwoKeytabsPerHostWithTheirPrincipals() throws Exception {
		for (String host : HOSTS) {
			// Old keytabs are deleted first so the checks cannot pass on files left by an earlier
			// run; this needs write access to that directory.
			Path folder = Files.createDirectories(Path.of("/home/keytabuser/keytabs", host));
			Files.deleteIfExists(folder.resolve("slipstream.keytab"));
			Files.deleteIfExists(folder.resolve("slipstreamStudio.keytab"));
		}
		KeytabTest.main(new String[0]);
		for (String host : HOSTS) {
			assertEquals(Set.of("hive/" + host, "HTTP/" + host), principals(host + "/slipstream.keytab"));
			assertEquals(Set.of("slipstream/" + host, "HTTP/" + host), principals(host + "/slipstreamStudio.keytab"));
		}
	}

	private static Set<String> principals(String fileName) throws Exception {
		Keytab keytab = Keytab.loadKeytab(new File("/home/keytabuser/keytabs/" + fileName));
		// Removing "@" plus the realm leaves service/host names; a principal in any other realm
		// keeps its suffix and fails the match.
		return keytab.getPrincipals().stream().map(PrincipalName::getName)
				.map(name -> name.replace("@" + GuardianAdmin.REALM, "")).collect(Collectors.toSet());
	}
}
