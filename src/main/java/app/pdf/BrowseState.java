/*
 * Immutable editor state that carries a single flag saying whether editing is allowed. Equality,
 * hash and text form all depend only on that flag.
 */
package app.pdf;

public final class BrowseState extends EditorState
{

  public final boolean canEdit;

  public BrowseState( boolean canEdit )
  {
    super();
    this.canEdit = canEdit;
  }

  @Override
  public boolean equals( Object obj )
  {
    if( this == obj )
      return true;
    if( !( obj instanceof BrowseState ) )
      return false;
    BrowseState other = (BrowseState)obj;
    if( this.canEdit != other.canEdit )
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    // These are the values Boolean.hashCode gives for true and false, so the hash matches that of
    // the boxed flag.
    return canEdit ? 1231 : 1237;
  }

  @Override
  public String toString()
  {
    return "Browse(canEdit=" + canEdit + ')';
  }
}
