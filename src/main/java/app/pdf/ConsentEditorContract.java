/*
 * Activity result contract that opens the PDF editor activity for a consent form and reads the
 * edited form back. createIntent takes a Pair of form and file path and builds the intent through
 * PDFEditorActivity.createPdfIntent. parseResult returns the form stored under pdfFormExtraKey, or
 * null when no OK result with extras came back.
 */
package app.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import app.patient.IntentExtras;


import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity;

public final class ConsentEditorContract extends ActivityResultContract
{

  @Override
  public Intent createIntent( Context context, Object obj )
  {
    // The input must be a Pair whose first element is a ConsentForm and whose second is a String
    // path; any other types fail these casts with ClassCastException.
    Pair input = (Pair)obj;
    Intrinsics.checkNotNullParameter( context, "context" );
    Intrinsics.checkNotNullParameter( input, "input" );
    ConsentForm form = (ConsentForm)input.getFirst();
    String path = (String)input.getSecond();
    String str = PDFEditorActivity.pdfFormExtraKey;
    // The context must be a ComponentActivity, because createPdfIntent takes the activity rather
    // than a plain Context.
    ComponentActivity activity = (ComponentActivity)context;
    Intent intent = PDFEditorActivity.createPdfIntent( activity, form, true, path );
    return intent;
  }

  @Override
  public Object parseResult( int resultCode, Intent intent )
  {
    // -1 is Activity.RESULT_OK; any other code, such as a cancel, or a missing intent yields null.
    if( resultCode != -1 || intent == null )
    {
      return null;
    }
    Bundle extras = intent.getExtras();
    if( extras == null )
    {
      return null;
    }
    String str = PDFEditorActivity.pdfFormExtraKey;
    // Above API 33 the form is read through IntentExtras.readConsentForm; at 33 and below, the
    // untyped getParcelable is used and any non-ConsentForm value becomes null.
    if( Build.VERSION.SDK_INT > 33 )
    {
      return (ConsentForm)(Parcelable)IntentExtras.readConsentForm( extras, str );
    }
    Parcelable parcelable = extras.getParcelable( str );
    return parcelable instanceof ConsentForm ? (ConsentForm)parcelable : null;
  }
}
