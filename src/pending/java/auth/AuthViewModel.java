package auth;

import H5.j_2;

import android.content.Context;

import app.util4.P2_2;

public final class AuthViewModel extends P2_2
{

  public final Context appContext;

  public AuthViewModel( Context context )
  {
    super();
    j_2.l( context, "context" );
    appContext = context;
  }

  /**
   * uiState and binding start null; the constructor does not set them.
   */
  public BlockActionListener uiState;

  public M1.e_2 binding;
}
