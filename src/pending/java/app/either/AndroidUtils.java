/*
 * Static helpers for Android views, text and resources. Several getters lazily create a shared
 * instance using a check, a lock on the class and a second check. Text helpers join list elements
 * and find the bounds of the line around an index. parseFontFamily reads a font-family XML
 * resource, using loadCertificates for certificate lists and skipSubTree to pass over unwanted
 * elements.
 */
package app.either;

import Jb.m_2;
import Jb.n_2;

import Z0.I_2;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.p0_2;

import app.ui2.s_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.concurrency.q_2;

import nz.co.dravonia.app.R;

import org.xmlpull.v1.XmlPullParserException;

import v0.l_2;

import app.ui.compose2.M_2;

public abstract class AndroidUtils {
   public static y.a_2 getSharedInstance() {
      y.a_2 instance;
      // The fast path skips the lock once the field is set. The check is repeated under the lock,
      // so two threads that both saw null still construct only once.
      if (y.a_2.b != null) {
         instance = y.a_2.b;
      } else {
         synchronized (y.a_2.class) {
            if (y.a_2.b == null) {
               y.a_2.b = new y.a_2(0);
            }
         }

         instance = y.a_2.b;
      }

      return instance;
   }

   public static String join(List list, String separator) {
      StringBuilder builder = new StringBuilder();
      builder.append("");
      int size = list.size();
      int count = 0;
      for (int index = 0; index < size; index++) {
         Object element = list.get(index);
         // The separator goes before every element except the first. Example: [a, 1, null] with ",
         // " gives "a, 1, null", and an empty list gives an empty string.
         if (++count > 1) {
            builder.append(separator);
         }
         // StringBuilder appends a null element as "null"; a Character is appended as a char.
         if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
         } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
         } else {
            builder.append(String.valueOf(element));
         }
      }
      builder.append("");
      return builder.toString();
   }

   public static final int lineStartIndex(int index, String text) {
      // Walks back to just after the previous newline. Example: in "ab\ncd", index 4 returns 3,
      // and index 0 returns 0.
      while(index > 0 && text.charAt(index - 1) != '\n') {
         --index;
      }

      return index;
   }

   public static final int indexOfLineEnd(int index, String text) {
      int length = text.length();
      // Returns the first newline at or after index, so an index already on a newline comes back
      // unchanged. With no newline it returns the length. Example: "ab\ncd" from 0 gives 2.
      for(; index < length; ++index) {
         if (text.charAt(index) == '\n') {
            return index;
         }
      }

      return text.length();
   }

   public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
      H5.j_2.l(view, "<this>");
      return (ViewModelStoreOwner) m_2.J(m_2.M(n_2.F(view, p0_2.e), p0_2.g));
   }

   public static final k1.h_2 cursorRect(I_2 layout, int offset) {
      if (layout.a.a.length() != 0) {
         int line = layout.g(offset);
         // layout.a is used when the previous or next offset shares this offset's line. Otherwise,
         // and for empty text, it falls through to layout.n.
         if (offset != 0 && line == layout.g(offset - 1) || offset != layout.a.a.a.length() && line == layout.g(offset + 1)) {
            return layout.a(offset);
         }
      }

      return layout.n(offset);
   }

   public static y.e_2 getDefaultInstance() {
      y.e_2 instance;
      if (y.e_2.c != null) {
         instance = y.e_2.c;
      } else {
         synchronized (y.e_2.class) {
            if (y.e_2.c == null) {
               y.e_2.c = new y.e_2();
            }
         }

         instance = y.e_2.c;
      }

      return instance;
   }

   public static y.f_2 getCommonInstance() {
      y.f_2 instance;
      if (y.f_2.c != null) {
         instance = y.f_2.c;
      } else {
         synchronized (y.f_2.class) {
            if (y.f_2.c == null) {
               y.f_2.c = new y.f_2(0);
            }
         }

         instance = y.f_2.c;
      }

      return instance;
   }

   public static y.d_2 getMainThreadInstance() {
      y.d_2 instance;
      if (y.g_2.a != null) {
         instance = y.g_2.a;
      } else {
         synchronized (y.g_2.class) {
            if (y.g_2.a == null) {
               // The instance wraps a Handler bound to the main Looper, whichever thread makes the
               // first call.
               y.g_2.a = new y.d_2(new Handler(Looper.getMainLooper()));
            }
         }

         instance = y.g_2.a;
      }

      return instance;
   }

   public static void applyHintText(View view, EditorInfo info, InputConnection connection) {
      if (connection != null && info.hintText == null) {
         // Climbs ancestors while they are Views and copies the hint of the nearest WithHint; the
         // loop ends at the first non-View parent.
         for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
               info.hintText = ((WithHint)parent).getHint();
               break;
            }
         }
      }

   }

   public static H1.e_2 parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
      int next;
      do {
         // Skips to the first start tag (event 2), stopping at end of document (event 1) so the
         // error below can be raised.
         next = parser.next();
      } while(next != 2 && next != 1);

      if (next != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      parser.require(2, null, "font-family");
      if (parser.getName().equals("font-family")) {
         TypedArray familyAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), E1.a_2.b);
         String authority = familyAttrs.getString(0);
         String providerPackage = familyAttrs.getString(4);
         String query = familyAttrs.getString(5);
         int certificatesResId = familyAttrs.getResourceId(1, 0);
         int strategy = familyAttrs.getInteger(2, 1);
         int timeout = familyAttrs.getInteger(3, 500);
         String familyName = familyAttrs.getString(6);
         // All attributes are read into locals before recycle, since the TypedArray must not be
         // used afterwards.
         familyAttrs.recycle();
         // With authority, package and query all set, the family is provider-based. Its children
         // are skipped, and the strategy defaults to 1 and the timeout to 500.
         if (authority != null && providerPackage != null && query != null) {
            while (parser.next() != 3) {
               skipSubTree(parser);
            }

            List certificates = loadCertificates(resources, certificatesResId);
            return new H1.h_2(new M_2(authority, providerPackage, query, certificates), strategy, timeout, familyName);
         }

         ArrayList<H1.g_2> fonts = new ArrayList<>();
         // Reads children until the end tag (event 3) closing font-family. skipSubTree consumes
         // nested elements, and text events are passed over.
         while (parser.next() != 3) {
            if (parser.getEventType() != 2) {
               continue;
            }

            if (parser.getName().equals("font")) {
               TypedArray fontAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser), E1.a_2.c);
               // Each font attribute has two possible indices, and the first is used when present.
               // Weight defaults to 400, italic is true only for value 1, and the ttc index
               // defaults to 0.
               int weightIndex = fontAttrs.hasValue(8) ? 8 : 1;
               int weight = fontAttrs.getInt(weightIndex, 400);
               boolean italic = 1 == fontAttrs.getInt(fontAttrs.hasValue(6) ? 6 : 2, 0);
               int ttcIndexIndex = fontAttrs.hasValue(9) ? 9 : 3;
               int variationIndex = fontAttrs.hasValue(7) ? 7 : 4;
               String variationSettings = fontAttrs.getString(variationIndex);
               int ttcIndex = fontAttrs.getInt(ttcIndexIndex, 0);
               int fontIndex = fontAttrs.hasValue(5) ? 5 : 0;
               int fontResId = fontAttrs.getResourceId(fontIndex, 0);
               String fileName = fontAttrs.getString(fontIndex);
               fontAttrs.recycle();

               while (parser.next() != 3) {
                  skipSubTree(parser);
               }

               fonts.add(new H1.g_2(weight, ttcIndex, fontResId, fileName, variationSettings, italic));
               continue;
            }

            skipSubTree(parser);
         }

         if (!fonts.isEmpty()) {
            return new H1.f_2((H1.g_2[]) fonts.toArray(new H1.g_2[0]));
         }
      } else {
         skipSubTree(parser);
      }

      return null;
   }

   public static List loadCertificates(Resources resources, int resId) {
      if (resId == 0) {
         return Collections.emptyList();
      }

      TypedArray array = resources.obtainTypedArray(resId);
      ArrayList<List<byte[]>> certificates;
      try {
         if (array.length() == 0) {
            return Collections.emptyList();
         }

         certificates = new ArrayList<>();
         // When H1.d_2.a gives 1 for the first entry, each entry is the id of its own string array
         // and becomes one inner list, and entries with id 0 are skipped. Otherwise resId itself
         // is read as one string array.
         if (H1.d_2.a(array, 0) == 1) {
            for (int index = 0; index < array.length(); ++index) {
               int itemResId = array.getResourceId(index, 0);
               if (itemResId != 0) {
                  String[] encoded = resources.getStringArray(itemResId);
                  ArrayList<byte[]> decoded = new ArrayList<>();
                  for (String item : encoded) {
                     decoded.add(Base64.decode(item, 0));
                  }

                  certificates.add(decoded);
               }
            }
         } else {
            String[] encoded = resources.getStringArray(resId);
            ArrayList<byte[]> decoded = new ArrayList<>();
            for (String item : encoded) {
               decoded.add(Base64.decode(item, 0));
            }

            certificates.add(decoded);
         }
      } finally {
         array.recycle();
      }

      return certificates;
   }

   public static final v0.k_2 rememberFontFamilyResolver(m0.m_2 composer) {
      q_2 composerImpl = (q_2) composer;
      composerImpl.U(15454635);
      v0.k_2 holder = (v0.k_2) s_2.a(new Object[0], v0.k_2.d, null, l_2.b, composerImpl, 4);
      // Field c is replaced from composerImpl.m on every call, so the holder returned carries the
      // value read on this call.
      holder.c = (v0.n_2) composerImpl.m(v0.q_2.a);
      composerImpl.t(false);
      return holder;
   }

   public static final void setViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
      H5.j_2.l(view, "<this>");
      view.setTag(R.id.view_tree_view_model_store_owner, owner);
   }

   public static final String describeObject(Object object) {
      // Anonymous classes have an empty simple name, so their full name is used. The identity hash
      // is zero-padded hex, e.g. 255 gives "Foo@00000ff".
      return (object.getClass().isAnonymousClass() ? object.getClass().getName() : object.getClass().getSimpleName())
              + "@"
              + String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(object))}, 1));
   }

   public static void skipSubTree(XmlResourceParser parser) throws IOException, XmlPullParserException {
      // Expects the parser on a start tag and returns after its matching end tag. Example for
      // <a><b/></a>: depth goes 1, 2, 1, 0.
      int depth = 1;

      while(depth > 0) {
         switch (parser.next()) {
         case 2:
            ++depth;
            break;
         case 3:
            --depth;
         }
      }
   }
}
