/*
 * Static Android view helpers: adding input filters, wiring text and layout callbacks, reading
 * theme and resource values, and toggling visibility. They also build text whose spans run click
 * callbacks. Each method acts only on the views and context passed in and keeps no state, but all
 * of them touch views and so belong on the main thread.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import app.ui.conversation2.ClickableLinkSpan;

public abstract class ViewUtils2 {
   /**
    * Appends filter after any existing filters and keeps their order; a null or empty filter array
    * is replaced by one holding only filter.
    */
   public static final void addFilter(EditText editText, InputFilter filter) {
      InputFilter[] newFilters;
      if (editText.getFilters() != null) {
         InputFilter[] filters = editText.getFilters();
         if (((filters.length == 0 ? 1 : 0) ^ 1) != 0) {
            filters = editText.getFilters();
            ArrayList list = new ArrayList(ArraysKt.toMutableList(filters));
            list.add(filter);
            newFilters = (InputFilter[]) list.toArray(new InputFilter[0]);
         } else {
            newFilters = new InputFilter[]{filter};
         }
      } else {
         newFilters = new InputFilter[]{filter};
      }

      editText.setFilters(newFilters);
   }

   /**
    * Appends a NameInputFilter and a 45-character LengthFilter after the existing filters; each
    * call adds another pair rather than replacing earlier ones.
    */
   public static final void applyDefaultFilters(TextInputEditText editText) {
      InputFilter[] filters = editText.getFilters();
      editText.setFilters(ArraysKt.plus(filters, new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(45)}));
   }

   public static final void doOnGlobalLayout(ViewGroup group, Function1 function) {
      // Registers a OneShotLayoutListener built from group and function on the group's current
      // view tree observer.
      group.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(group, function));
   }

   public static final void addTextChangedCallback(EditText editText, Function1 callback) {
      editText.addTextChangedListener(new CallbackTextWatcher(callback));
   }

   public static final void setSelectableForeground(ImageView imageView) {
      TypedValue typedValue = new TypedValue();
      // Resolves the theme attribute with references followed, then uses the resource id it points
      // to as the image's foreground drawable.
      imageView.getContext().getTheme().resolveAttribute(16843534, typedValue, true);
      Context context = imageView.getContext();
      int resourceId = typedValue.resourceId;
      imageView.setForeground(ContextCompat.getDrawable(context, resourceId));
   }

   public static final int getThemeColor(View view, int colorRes) {
      Context context = view.getContext();
      return ContextCompat.getColor(context, colorRes);
   }

   public static final String getStringFromId(View view, int stringRes) {
      String string = view.getContext().getString(stringRes);
      return string;
   }

   /**
    * 0 is View.VISIBLE, so INVISIBLE and GONE both count as not visible.
    */
   public static final boolean isVisible(View view) {
      boolean visible;
      if (view.getVisibility() == 0) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   // Replaces every URLSpan in the text with a span that reports clicks to the given function.
   public static final void setLinkClickHandler(TextView textView, Function1 function) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(textView.getText());
      int length = builder.length();
      Object[] spans = builder.getSpans(0, length, URLSpan.class);
      int count = spans.length;

      // All URLSpans are collected before the loop, and each one is then swapped for a
      // ClickableLinkSpan that wraps it over the same start and end.
      for(int index = 0; index < count; ++index) {
         URLSpan span = (URLSpan) spans[index];
         int start = builder.getSpanStart(span);
         int end = builder.getSpanEnd(span);
         // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the link's start joins it
         // while text at its end does not.
         builder.setSpan(new ClickableLinkSpan(function, span, 1), start, end, 17);
         builder.removeSpan(span);
      }

      textView.setText(builder);
      // Without LinkMovementMethod the TextView does not route taps to ClickableSpan subclasses.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
   }

   /**
    * Sets each view to GONE (8), which frees its layout space; an empty argument list changes
    * nothing.
    */
   public static final void hideAll(View... views) {
      int count = views.length;

      for(int index = 0; index < count; ++index) {
         views[index].setVisibility(8);
      }

   }

   // Joins the strings with spaces; entries with a colour become bold, coloured links that run the callback.
   public static final void setSpannableLinks(TextView textView, Context context, Map textColors, Function0 callback) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      // Entries are visited in the map's iteration order. Example: {R1: null, R2: C} gives "text1
      // text2 " with only text2 bold, coloured C and clickable. A space follows every entry, the
      // last one included.
      Iterator iterator = textColors.entrySet().iterator();

      while(true) {
         if (!iterator.hasNext()) {
            textView.setText(builder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
         }

         Map.Entry entry = (Map.Entry) iterator.next();
         int stringRes = ((Number) entry.getKey()).intValue();
         Integer colorRes = (Integer) entry.getValue();
         String text = context.getString(stringRes);
         if (colorRes != null) {
            int colorId = colorRes.intValue();
            // Kind 0 makes LinkSpan invoke callback on click and draw without an underline.
            LinkSpan linkSpan = new LinkSpan(0, callback);
            StyleSpan boldSpan = new StyleSpan(1);
            int boldStart = builder.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
            int colorStart = builder.length();
            // The link span uses flag 33, SPAN_EXCLUSIVE_EXCLUSIVE, while colour and bold use 17
            // over the same range. colorStart and boldStart both equal the length before the
            // append, and all three spans end before the trailing space.
            builder.append(text, linkSpan, 33);
            builder.setSpan(colorSpan, colorStart, builder.length(), 17);
            builder.setSpan(boldSpan, boldStart, builder.length(), 17);
         } else {
            builder.append(text);
         }

         builder.append(" ");
      }
   }

   /**
    * Puts the drawable in the right-hand slot and clears the left, top and bottom drawables.
    */
   public static final void setEndIcon(TextView textView, int drawableRes) {
      Context context = textView.getContext();
      textView.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, drawableRes), null);
   }

   /**
    * false gives GONE, not INVISIBLE, so the view also gives up its layout space.
    */
   public static final void setVisible(View view, boolean visible) {
      byte visibility;
      if (visible) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }

   /**
    * Sets each view to VISIBLE (0).
    */
   public static final void showAll(View... views) {
      int count = views.length;

      for(int index = 0; index < count; ++index) {
         views[index].setVisibility(0);
      }

   }
}
