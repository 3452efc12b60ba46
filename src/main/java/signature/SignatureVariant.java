package signature;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

public final class SignatureVariant extends DefaultSignature
{

  public final int kind;

  public SignatureVariant( COSDictionary signatureDict, int kind )
  {
    super( signatureDict );
    this.kind = kind;
  }

  @Override
  public final String getName()
  {
    // Kinds 3 and 5 read the subtype entry directly; any other kind uses the inherited getName.
    switch( kind )
    {
      case 3:
      {
        return container.getNameAsString( COSName.SUBTYPE );
      }
      case 5:
      {
        return container.getNameAsString( COSName.SUBTYPE );
      }
      default:
      {
        return super.getName();
      }
    }
  }
}
