package signature;

import O9.d_2;
import O9.h_2;

public final class SignatureVariant extends DefaultSignature
{

  public final int kind;

  public SignatureVariant( d_2 signatureDict, int kind )
  {
    super( signatureDict );
    this.kind = kind;
  }

  @Override
  public final String getName()
  {
    // Kinds 3 and 5 read the C1 entry directly; any other kind uses the inherited getName.
    switch( kind )
    {
      case 3:
      {
        return container.P0( h_2.C1 );
      }
      case 5:
      {
        return container.P0( h_2.C1 );
      }
      default:
      {
        return super.getName();
      }
    }
  }
}
