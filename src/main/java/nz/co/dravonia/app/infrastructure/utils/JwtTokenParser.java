/*
 * Decodes dot-separated tokens into JwtToken claims. parseToken splits the token on dots and
 * base64url-decodes the second segment to UTF-8 JSON. It then hands that JSON to
 * StringLoadCoroutine inside runBlocking, and the result comes back as an Either. Each accessor
 * calls parseToken afresh, so every call repeats the full decode, then reads one claim.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import app.either.Either;
import app.either.Left;
import app.either.Right;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

public final class JwtTokenParser {
   public final Gson gson;

   public JwtTokenParser(Gson gson) {
      this.gson = gson;
   }

   // Decodes the payload part of the token; returns a left value when the token is missing or malformed.
   public final Either parseToken(String token) {
      // A null or empty token yields Left(null) with no decoding attempted.
      if (token == null || token.length() == 0) {
         return new Left(null);
      } else {
         List parts = StringsKt.split(token, new String[]{"."}, false, 0);
         // Fewer than three parts, e.g. "a.b", yields Left(null); parts after the third are
         // ignored.
         if (parts.size() < 3) {
            return new Left(null);
         } else {
            String payload = (String) parts.get(1);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = payload.getBytes(charset);
            // Flag 8 is Base64.URL_SAFE, matching the base64url alphabet of token segments.
            // Invalid base64 yields a left value.
            try {
               bytes = Base64.decode(bytes, 8);
            } catch (IllegalArgumentException e) {
               return new Left(e);
            }
            String json = new String(bytes, charset);
            try {
               // Blocks the calling thread until the coroutine finishes and returns its Either; an
               // interrupt while waiting becomes a Left holding the exception.
               return (Either) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new StringLoadCoroutine(this, json));
            } catch (InterruptedException e) {
               return new Left(e);
            }
         }
      }
   }

   /**
    * Returns the country code claim, or null when the token does not parse.
    */
   public final String getSubject(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getCountryCode();
      }

      return value;
   }

   /**
    * Returns the data region claim, or null when the token does not parse.
    */
   public final String getIssuer(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getDataRegion();
      }

      return value;
   }

   /**
    * Returns the expiry timestamp boxed as a Long, or null when parsing fails.
    */
   public final Long getExpiresAt(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      Long value = null;
      if (jwtToken != null) {
         value = Long.valueOf(jwtToken.getTokenExpiryTimestamp());
      }

      return value;
   }

   /**
    * Returns the user id claim, or null when parsing fails.
    */
   public final String getSessionId(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getUserId();
      }

      return value;
   }

   /**
    * True when the token fails to parse, carries no phone verification prompt, or has
    * phoneVerified set to TRUE. It is false only when a prompt is present and phoneVerified is
    * false or null.
    */
   public final boolean isRevoked(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      return jwtToken == null
            || jwtToken.getPhoneVerificationPrompt() == null
            || Objects.equals(jwtToken.getPhoneVerified(), Boolean.TRUE);
   }

   /** The phone verification prompt the token carries (the settings screen's verify-phone status), or null. */
   public final String getPhoneVerificationPrompt(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).toOption().orNull();
      return jwtToken == null ? null : jwtToken.getPhoneVerificationPrompt();
   }

   /**
    * Returns the preview-notification flag; a token that does not parse gives false.
    */
   public final boolean isVerified(String jwtToken) {
      JwtToken parsed = (JwtToken) parseToken(jwtToken).toOption().orNull();
      boolean value = false;
      if (parsed != null) {
         value = parsed.getPreviewNotificationEnabled();
      }

      return value;
   }

   /**
    * Returns the force-create-password flag with no null fallback: a Left result is read from a
    * freshly constructed JwtToken.
    */
   public final boolean isInvalid(String token) {
      Either either = parseToken(token);
      Object value;
      if (either instanceof Right) {
         value = ((Right) either).value;
      } else {
         if (!(either instanceof Left)) {
            throw new NoWhenBranchMatchedException();
         }
         // A token that cannot be parsed reads as one with no claims set.
         value = new JwtToken();
      }
      return ((JwtToken) value).getForceCreatePassword();
   }
}
