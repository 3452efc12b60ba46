/*
 * SignatureBase with no extra behaviour; the base constructor sets the type entry.
 */
package signature;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class DefaultSignature extends SignatureBase
{

  public DefaultSignature( COSDictionary signatureDict )
  {
    super( signatureDict );
  }
}
