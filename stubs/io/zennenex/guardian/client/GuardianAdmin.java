/*
 * Stand-in for the Guardian client library's admin client. The Guardian server, a Kerberos and
 * sign-in service, is not rebuilt nor contacted: keytabs are made here with Apache Kerby.
 */
package io.zennenex.guardian.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.kerby.kerberos.kerb.KrbException;
import org.apache.kerby.kerberos.kerb.crypto.EncryptionHandler;
import org.apache.kerby.kerberos.kerb.keytab.Keytab;
import org.apache.kerby.kerberos.kerb.keytab.KeytabEntry;
import org.apache.kerby.kerberos.kerb.type.KerberosTime;
import org.apache.kerby.kerberos.kerb.type.base.EncryptionType;
import org.apache.kerby.kerberos.kerb.type.base.PrincipalName;

public class GuardianAdmin {
	/** The stand-in's one realm, for principals named without one. */
	public static final String REALM = "EXAMPLE.COM";

	/** Answers the bytes of a keytab file with one entry per principal, each with a fresh random key. */
	public byte[] generateKeytabs(List<String> principals) throws IOException, KrbException {
		Keytab keytab = new Keytab();
		KerberosTime now = KerberosTime.now();
		for (String principal : principals) {
			PrincipalName name = new PrincipalName(principal.contains("@") ? principal : principal + "@" + REALM);
			keytab.addEntry(new KeytabEntry(name, now, 1, EncryptionHandler.random2Key(EncryptionType.AES256_CTS_HMAC_SHA1_96)));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		keytab.store(out);
		return out.toByteArray();
	}
}
