package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import navigation.IntentNavigator;
import navigation.Navigator2;
import nz.co.dravonia.app.ui.company.directory.contact.LearnMoreActivity;

// Clickable span whose click and styling depend on kind: 0 runs a callback, the others open learn-more content for their owner.
public final class LinkSpan extends ClickableSpan {
   /** The fragment owner of the default kind: told of the click before the learn-more screen opens. */
   public interface LearnMorePrompt {
      void onLearnMoreClicked();
   }

   public final Object owner;
   public final int kind;

   /**
    * kind sets the owner's required type: 0 a Function0, 1 a Fragment, 2 a
    * LearnMoreActivity, any other a Fragment implementing LearnMorePrompt. A mismatch throws ClassCastException
    * on click or draw.
    */
   public LinkSpan(int kind, Object owner) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
      case 0: {
         ((Function0) owner).invoke();
         return;
      }
      case 1: {
         Fragment fragment = (Fragment) owner;
         // requireContext throws IllegalStateException if the fragment is no longer attached when
         // the link is tapped.
         Context context = fragment.requireContext();
         context.startActivity(new Intent(context, LearnMoreActivity.class));
         return;
      }
      case 2: {
         LearnMoreActivity activity = (LearnMoreActivity) owner;
         Navigator2 navigator = activity.getNavigator();
         String link = activity.getString(2132017454);
         ((IntentNavigator) navigator).openLink(activity, link);
         return;
      }
      default: {
         LearnMorePrompt fragment = (LearnMorePrompt) owner;
         // The fragment is told of the click before the activity starts.
         fragment.onLearnMoreClicked();
         Context context = ((Fragment) fragment).requireContext();
         context.startActivity(new Intent(context, LearnMoreActivity.class));
         return;
      }
      }
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
      case 0:
         // The base call applies the default link colour and underline, so the overrides below
         // must follow it.
         super.updateDrawState(paint);
         paint.setUnderlineText(false);
         return;
      case 1: {
         super.updateDrawState(paint);
         Context context = ((Fragment) owner).getContext();
         paint.setColor(ContextCompat.getColor(context, 2131099739));
         paint.setUnderlineText(false);
         return;
      }
      // Unlike the other kinds, kind 2 keeps the default underline.
      case 2: {
         super.updateDrawState(paint);
         LearnMoreActivity activity = (LearnMoreActivity) owner;
         paint.setColor(ContextCompat.getColor(activity, 2131099739));
         return;
      }
      default: {
         super.updateDrawState(paint);
         Context context = ((Fragment) owner).getContext();
         paint.setColor(ContextCompat.getColor(context, 2131099739));
         paint.setUnderlineText(false);
         return;
      }
      }
   }
}
