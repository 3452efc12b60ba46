package app.pdf;

import app.flow.MessageItemBinding;

import app.util4.R2_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import H5.j_2;

import com.airbnb.lottie.LottieAnimationView;
import com.radaee.view.PDFInk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityCoroutine extends ub.i_2 implements Function2
{

  public boolean loading;

  public final PDFEditorFragment fragment;

  public ProgressVisibilityCoroutine( PDFEditorFragment thisRef, sb.e_2 completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public sb.e_2 g( Object value, sb.e_2 completion )
  {
    ProgressVisibilityCoroutine continuation_ = new ProgressVisibilityCoroutine( fragment, completion );
    // A null value fails here when it is unboxed into the boolean field.
    continuation_.loading = (Boolean)value;
    return continuation_;
  }

  @Override
  public Object invoke( Object value, Object completion )
  {
    Boolean loadingValue = (Boolean)value;
    loadingValue.booleanValue();
    ProgressVisibilityCoroutine coroutine = (ProgressVisibilityCoroutine)g( loadingValue, (sb.e_2)completion );
    Unit unit = Unit.a;
    coroutine.j( unit );
    return unit;
  }

  @Override
  public Object j( Object result )
  {
    tb.a_2 coroutineSuspended = tb.a_2.COROUTINE_SUSPENDED;
    R2_2.n( result );
    boolean isLoading = loading;
    int GONE = View.GONE;


    // While loading, the container is left as it is; it is shown only once loading ends.
    if( !isLoading )
    {
      MessageItemBinding fragmentDataBinding0 = fragment.fragmentDataBinding;
      if( fragmentDataBinding0 != null )
      {
        LinearLayout containerp = (LinearLayout)fragmentDataBinding0.container;
        j_2.k( containerp, "container" );
        containerp.setVisibility( View.VISIBLE );
        MessageItemBinding fragmentDataBinding1 = fragment.fragmentDataBinding;
        if( fragmentDataBinding1 != null )
        {
          ConstraintLayout buttonLayout = (ConstraintLayout)fragmentDataBinding1.buttonLayout;
          j_2.k( buttonLayout, "buttonLayout" );
          // Buttons show only in read-only mode.
          int buttonVisibility = fragment.readOnly ? View.VISIBLE : GONE;
          buttonLayout.setVisibility( buttonVisibility );
        }
        else
        {
          // A missing binding at any step ends the same way: j_2.x, then throw null.
          j_2.x( "fragmentDataBinding" );
          throw null;
        }
      }
      else
      {
        j_2.x( "fragmentDataBinding" );
        throw null;
      }

    }

    MessageItemBinding fragmentDataBinding1 = fragment.fragmentDataBinding;
    LottieAnimationView progressBar;
    if( fragmentDataBinding1 != null )
    {
      progressBar = (LottieAnimationView)fragmentDataBinding1.lottieProgressBar;
    }
    else
    {
      j_2.x( "fragmentDataBinding" );
      throw null;
    }

    j_2.k( (View)progressBar, "lottieProgressBar" );

    int progressVisibility = GONE;
    if( isLoading )
    {
      // The progress bar is visible exactly while loading.
      progressVisibility = View.VISIBLE;
    }

    progressBar.setVisibility( progressVisibility );
    MessageItemBinding fragmentDataBinding2 = fragment.fragmentDataBinding;
    if( fragmentDataBinding2 != null )
    {
      PDFInk pdfinkView = (PDFInk)fragmentDataBinding2.pdfInk;
      j_2.k( (View)pdfinkView, "pdfInk" );
      boolean notLoading = !isLoading;

      int canvasVisibility;
      // The ink canvas shows only when not loading and uiState is a CreateConversationView.
      if( notLoading )
      {
        Object value = fragment.uiState.getValue();
        canvasVisibility = value instanceof CreateConversationView ? View.VISIBLE : GONE;
      }
      else
      {
        canvasVisibility = GONE;
      }

      pdfinkView.setVisibility( canvasVisibility );
    }
    else
    {
      j_2.x( "fragmentDataBinding" );
      throw null;
    }

    return Unit.a;
  }
}
