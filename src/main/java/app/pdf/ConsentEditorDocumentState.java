/*
 * View state that wraps one opened PDF Document. Two states are equal when their documents compare
 * equal, and the hash is the document's own hash.
 */
package app.pdf;

import kotlin.jvm.internal.Intrinsics;

import app.consent.state.ViewState;

import com.radaee.pdf.Document;

public final class ConsentEditorDocumentState extends ViewState
{

  public final Document document;

  public ConsentEditorDocumentState( Document document )
  {
    super();
    // A null document throws here, so hashCode and toString can rely on the field being set.
    Intrinsics.checkNotNullParameter( document, "document" );
    this.document = document;
  }

  @Override
  public boolean equals( Object obj )
  {
    if( this == obj )
      return true;
    if( !( obj instanceof ConsentEditorDocumentState ) )
      return false;
    ConsentEditorDocumentState other = (ConsentEditorDocumentState)obj;
    if( !Intrinsics.areEqual( this.document, other.document ) )
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    return document.hashCode();
  }

  @Override
  public String toString()
  {
    return "ConsentEditorState(document=" + document + ')';
  }
}
