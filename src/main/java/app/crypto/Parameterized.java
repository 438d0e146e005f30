package app.crypto;

import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;

/**
 * Lets callers read a key's domain parameters without knowing its concrete class.
 */
public interface Parameterized {
     /**
    * Get the domain parameters for this key.
    *
    * @return The domain parameters of the key.
    */
	EdDSAParameterSpec getParams();
}
