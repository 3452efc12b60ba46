/*
 * Coroutine body that updates the PDF editor fragment's views for one loading flag. create stores
 * the flag in loading, and invoke runs invokeSuspend once with Unit. When loading has ended, the
 * container is shown and the button layout follows the fragment's readOnly flag. Then the Lottie
 * progress bar is shown only while loading, and the ink view only when loading has ended and
 * uiState holds ConsentEditing. Every read of fragmentDataBinding throws if it is unset.
 */
package app.pdf;


import kotlin.ResultKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.radaee.view.PDFInk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{

  /**
   * Copied by create from the emitted Boolean; true means loading.
   */
  public boolean loading;

  public final PDFEditorFragment fragment;

  public ProgressVisibilityCoroutine( PDFEditorFragment thisRef, kotlin.coroutines.Continuation completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public kotlin.coroutines.Continuation create( Object value, kotlin.coroutines.Continuation completion )
  {
    ProgressVisibilityCoroutine continuation_ = new ProgressVisibilityCoroutine( fragment, completion );
    continuation_.loading = (Boolean)value;
    return continuation_;
  }

  @Override
  public Object invoke( Object value, Object completion )
  {
    Boolean loadingValue = (Boolean)value;
    // Unboxing here makes a null value throw NullPointerException before create runs.
    loadingValue.booleanValue();
    ProgressVisibilityCoroutine coroutine = (ProgressVisibilityCoroutine)create( loadingValue, (kotlin.coroutines.Continuation)completion );
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend( unit );
    return unit;
  }

  @Override
  public Object invokeSuspend( Object result )
  {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure( result );
    boolean isLoading = loading;
    // Both the progress bar and the ink view start from GONE and are only set to VISIBLE when
    // their condition holds.
    int GONE = View.GONE;


    // Only the loaded case touches the container and buttons; while loading they keep whatever
    // visibility they had.
    if( !isLoading )
    {
      MessageItemBinding fragmentDataBinding0 = fragment.fragmentDataBinding;
      if( fragmentDataBinding0 != null )
      {
        LinearLayout containerp = fragmentDataBinding0.container;
        Intrinsics.checkNotNullExpressionValue( containerp, "container" );
        containerp.setVisibility( View.VISIBLE );
        MessageItemBinding fragmentDataBinding1 = fragment.fragmentDataBinding;
        if( fragmentDataBinding1 != null )
        {
          ConstraintLayout buttonLayout = fragmentDataBinding1.buttonLayout;
          Intrinsics.checkNotNullExpressionValue( buttonLayout, "buttonLayout" );
          // A readOnly fragment shows the button layout; an editable one hides it.
          int buttonVisibility = fragment.readOnly ? View.VISIBLE : GONE;
          buttonLayout.setVisibility( buttonVisibility );
        }
        else
        {
          // A missing binding at any step ends the same way: throwUninitializedPropertyAccessException, then throw null.
          Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
          throw null;
        }
      }
      else
      {
        Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
        throw null;
      }

    }

    MessageItemBinding fragmentDataBinding1 = fragment.fragmentDataBinding;
    LottieAnimationView progressBar;
    if( fragmentDataBinding1 != null )
    {
      progressBar = fragmentDataBinding1.lottieProgressBar;
    }
    else
    {
      Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
      throw null;
    }

    Intrinsics.checkNotNullExpressionValue( (View)progressBar, "lottieProgressBar" );

    // Worked cases: loading true gives progress VISIBLE and ink GONE; loading false with
    // ConsentEditing gives progress GONE and ink VISIBLE; loading false in any other state gives
    // both GONE.
    int progressVisibility = GONE;
    if( isLoading )
    {
      progressVisibility = View.VISIBLE;
    }

    progressBar.setVisibility( progressVisibility );
    MessageItemBinding fragmentDataBinding2 = fragment.fragmentDataBinding;
    if( fragmentDataBinding2 != null )
    {
      PDFInk pdfinkView = fragmentDataBinding2.pdfInk;
      Intrinsics.checkNotNullExpressionValue( (View)pdfinkView, "pdfInk" );
      boolean notLoading = !isLoading;

      int canvasVisibility;
      if( notLoading )
      {
        // uiState is read at the moment this runs, and any state other than ConsentEditing hides
        // the ink canvas.
        Object value = fragment.uiState.getValue();
        canvasVisibility = value instanceof ConsentEditing ? View.VISIBLE : GONE;
      }
      else
      {
        canvasVisibility = GONE;
      }

      pdfinkView.setVisibility( canvasVisibility );
    }
    else
    {
      Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
      throw null;
    }

    return Unit.INSTANCE;
  }
}
