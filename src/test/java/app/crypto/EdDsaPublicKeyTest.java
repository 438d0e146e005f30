/*
 * Checks that EdDsaPublicKey turns an Ed25519 public key spec into a 44-byte encoding: a fixed
 * 12-byte header followed by the 32 bytes of the key's public point A.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;
import org.junit.Test;

public class EdDsaPublicKeyTest {

	@Test
	public void encodesAnEd25519KeyAsX509() {
		EdDSANamedCurveSpec ed25519 = EdDSANamedCurveTable.getByName("Ed25519");
		EdDSAPrivateKeySpec privateKey = new EdDSAPrivateKeySpec(new byte[32], ed25519);
		EdDSAPublicKeySpec spec = new EdDSAPublicKeySpec(privateKey.getA(), ed25519);

		byte[] encoded = new EdDsaPublicKey(spec).getEncoded();

		// 44 is the 12 header bytes plus the 32 key bytes, so the two array checks below between
		// them cover every byte of the encoding.
		assertEquals(44, encoded.length);
		assertArrayEquals(new byte[] {48, 42, 48, 5, 6, 3, 43, 101, 112, 3, 33, 0}, Arrays.copyOf(encoded, 12));
		assertArrayEquals(spec.getA().toByteArray(), Arrays.copyOfRange(encoded, 12, 44));
	}
}
