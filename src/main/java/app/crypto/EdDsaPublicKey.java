/*
 * Wraps an EdDSA public key spec as a Java PublicKey, keeping the negated point, the encoded key
 * bytes and the curve parameters taken at construction. getEncoded builds an X.509
 * SubjectPublicKeyInfo by hand, and only for Ed25519 parameters. equals compares bytes and
 * parameters, while hashCode uses the bytes alone, so equal keys always hash alike.
 */
package app.crypto;

import java.security.PublicKey;
import java.util.Arrays;

import net.i2p.crypto.eddsa.math.GroupElement;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

public final class EdDsaPublicKey implements PublicKey, Parameterized
{
	private static final long serialVersionUID = 9837459837498475L;
	/**
	 * Holds the negated point from getNegativeA, not the point that encodedKey encodes.
	 */
	public final GroupElement publicPoint;
	public final byte[] encodedKey;
	public final EdDSAParameterSpec params;

	@Override
    public final String getAlgorithm() {
        return "EdDSA";
    }

	@Override
    public final String getFormat() {
        return "X.509";
    }

	@Override
    public final EdDSAParameterSpec getParams() {
        return params;
    }

	@Override
    public final byte[] getEncoded() {
        final EdDSANamedCurveSpec namedCurve = EdDSANamedCurveTable.getByName("Ed25519");
		// Any parameters other than the named Ed25519 curve yield null, so callers must handle a
		// missing encoding.
		if (!this.params.equals(namedCurve)) {
            return null;
        }
        // X.509 SubjectPublicKeyInfo: SEQUENCE { SEQUENCE { OID 1.3.101.112 }, BIT STRING { key } }
        final byte[] key = this.encodedKey;
        // A fixed 12-byte header precedes the key: a 32-byte key gives 44 bytes in total.
        final int length = key.length + 12;
        final byte[] encoded = new byte[length];
        encoded[0] = 48;
        // The outer length leaves out its own tag and length bytes, so for 44 bytes it is 42.
        encoded[1] = (byte) (length - 2);
        encoded[2] = 48;
        encoded[3] = 5;
        encoded[4] = 6;
        encoded[5] = 3;
        encoded[6] = 43;
        encoded[7] = 101;
        encoded[8] = 112;
        encoded[9] = 3;
        // Counts the key plus the leading unused-bits byte: 33 for a 32-byte key.
        encoded[10] = (byte) (key.length + 1);
        encoded[11] = 0;
        System.arraycopy(key, 0, encoded, 12, key.length);
        return encoded;
    }

	@Override
    public final boolean equals(Object arg0) {
        if (arg0 == this) {
            return true;
        }
		if (!(arg0 instanceof EdDsaPublicKey)) {
            return false;
        }
        final EdDsaPublicKey edDsaPublicKey = (EdDsaPublicKey)arg0;
        if (!Arrays.equals(this.encodedKey, edDsaPublicKey.encodedKey) || !this.params.equals(edDsaPublicKey.params)) {
            return false;
        }
        return true;
    }

	@Override
    public final int hashCode() {
        return Arrays.hashCode(this.encodedKey);
    }

	public EdDsaPublicKey(final EdDSAPublicKeySpec spec) {
		this.publicPoint = spec.getNegativeA();
		this.encodedKey = spec.getA().toByteArray();
		this.params = spec.getParams();
    }
}
