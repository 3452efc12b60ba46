package signature;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;

/**
 * Wraps a dictionary and sets its type entry on construction.
 */
public abstract class SignatureBase implements com.tom_roush.pdfbox.pdmodel.common.COSObjectable
{

  /**
   * The wrapped dictionary, fixed at construction.
   */
  public final COSDictionary container;

  /**
   * @param theDict The wrapped dictionary.
   */
  public SignatureBase( COSDictionary theDict )
  {
    container = theDict;

    // Runs on every construction, so every subclass's dictionary gets this entry whatever it held
    // before.
    container.setItem( COSName.TYPE, COSName.ANNOT );
  }

  @Override
  public final com.tom_roush.pdfbox.cos.COSBase getCOSObject()
  {
    return container;
  }

  /**
   * Reads the four-element array entry of the dictionary.
   *
   * @return the four-part value, or null if the entry is missing or malformed
   */
  public final com.tom_roush.pdfbox.pdmodel.common.PDRectangle getFourPartValue()
  {
    // A present entry that is not a COSArray is treated as missing and yields null.
    com.tom_roush.pdfbox.cos.COSBase base = container.getDictionaryObject( COSName.RECT );
    com.tom_roush.pdfbox.cos.COSArray array = base instanceof com.tom_roush.pdfbox.cos.COSArray ? (com.tom_roush.pdfbox.cos.COSArray)base : null;
    if( array != null )
    {
      int length = array.size();
      // Only exactly four elements, all COSNumber, are accepted; any other length or element type yields
      // null.
      if( length == 4 && array.getObject( 0 ) instanceof COSNumber && array.getObject( 1 ) instanceof COSNumber
          && array.getObject( 2 ) instanceof COSNumber && array.getObject( 3 ) instanceof COSNumber )
      {
        return new com.tom_roush.pdfbox.pdmodel.common.PDRectangle( array );
      }
      else
      {
        array.toString();
      }
    }
    return null;
  }

  public String getName()
  {
    return container.getNameAsString( COSName.SUBTYPE );
  }

}
