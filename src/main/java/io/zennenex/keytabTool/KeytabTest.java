/*
 * Connects to a Guardian server as an admin over TLS. For each of three hosts it generates two
 * keytab files, each covering a service principal for that host plus the host's HTTP principal. It
 * writes the bytes into a per-host subdirectory of a fixed base directory.
 */
package io.zennenex.keytabTool;

import io.zennenex.guardian.client.GuardianAdmin;
import io.zennenex.guardian.client.GuardianAdminFactory;
import io.zennenex.guardian.common.conf.GuardianConfiguration;
import io.zennenex.guardian.common.conf.GuardianVars;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class KeytabTest {
    public static void main(String[] args) throws Exception {
        GuardianConfiguration configuration = new GuardianConfiguration(false);
        configuration.set(GuardianVars.GUARDIAN_SERVER_ADDRESS.varname,"172.26.0.138:8380");
        configuration.setBoolean(GuardianVars.GUARDIAN_SERVER_TLS_ENABLED.varname,true);

        configuration.set(GuardianVars.GUARDIAN_CONNECTION_USERNAME.varname,"admin");
        configuration.set(GuardianVars.GUARDIAN_CONNECTION_PASSWORD.varname,"<password>");

        GuardianAdmin admin = GuardianAdminFactory.getInstance(configuration);
        String[] hosts = {"node01.example","node02.example","node03.example"};

        for (String host : hosts){
            testMultiKeytab(admin, host + "/slipstream.keytab", Arrays.asList("hive/"+host,"HTTP/"+host));
            testMultiKeytab(admin, host + "/slipstreamStudio.keytab", Arrays.asList("slipstream/"+host,"HTTP/"+host));
        }




    }
    private static void testMultiKeytab(GuardianAdmin client, String fileName, List<String> users) throws Exception {
        // The host subdirectory must already exist, because Files.write does not create parent
        // directories; an existing file is overwritten.
        Path path = Paths.get("/home/keytabuser/keytabs/" + fileName);
        // One call returns a single byte array covering all listed principals.
        byte[] byteKeytabs = client.generateKeytabs(users);
        Files.write(path, byteKeytabs);
    }

}
