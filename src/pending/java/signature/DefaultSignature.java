package signature;

import O9.d_2;

/**
 * Concrete signature that adds nothing to the base dictionary wrapper.
 */
public class DefaultSignature extends SignatureBase
{

  public DefaultSignature( d_2 signatureDict )
  {
    super( signatureDict );
  }
}
