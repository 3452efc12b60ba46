package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import fragments.LearnMoreLinkFragment;
import navigation.AppNavigator;
import navigation.Navigator;
import nz.co.dravonia.app.ui.company.directory.contact.LearnMoreActivity;
import prompts.LearnMorePromptFragment;

// Clickable span whose click and styling depend on kind: 0 runs a callback, the others open learn-more content for their owner.
public final class LinkSpan extends ClickableSpan {
   public final Object owner;
   public final int kind;

   /**
    * kind sets the owner's required type: 0 a Function0, 1 a LearnMoreLinkFragment, 2 a
    * LearnMoreActivity, any other a LearnMorePromptFragment. A mismatch throws ClassCastException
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
         LearnMoreLinkFragment fragment = (LearnMoreLinkFragment) owner;
         // requireContext throws IllegalStateException if the fragment is no longer attached when
         // the link is tapped.
         Context context = fragment.requireContext();
         context.startActivity(new Intent(context, LearnMoreActivity.class));
         return;
      }
      case 2: {
         LearnMoreActivity activity = (LearnMoreActivity) owner;
         activity.onLinkClicked();
         Navigator navigator = activity.getNavigator();
         String link = activity.getString(2132017454);
         ((AppNavigator) navigator).openLink(activity, link);
         return;
      }
      default: {
         LearnMorePromptFragment fragment = (LearnMorePromptFragment) owner;
         // The fragment is told of the click before the activity starts.
         fragment.onLearnMoreClicked();
         Context context = fragment.requireContext();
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
         Context context = ((LearnMoreLinkFragment) owner).getContext();
         Object sharedState = G1.g_2.a;
         paint.setColor(G1.b_2.a(context, 2131099739));
         paint.setUnderlineText(false);
         return;
      }
      // Unlike the other kinds, kind 2 keeps the default underline.
      case 2: {
         super.updateDrawState(paint);
         LearnMoreActivity activity = (LearnMoreActivity) owner;
         Object sharedState = G1.g_2.a;
         paint.setColor(G1.b_2.a(activity, 2131099739));
         return;
      }
      default: {
         super.updateDrawState(paint);
         Context context = ((LearnMorePromptFragment) owner).getContext();
         Object sharedState = G1.g_2.a;
         paint.setColor(G1.b_2.a(context, 2131099739));
         paint.setUnderlineText(false);
         return;
      }
      }
   }
}
