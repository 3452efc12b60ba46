package nz.co.dravonia.app.infrastructure.utils;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class JwtTokenParser {
   public final Gson gson;

   public JwtTokenParser(Gson gson) {
      this.gson = gson;
   }

   // Decodes the payload part of the token; returns a left value when the token is missing or malformed.
   public final r3.e_2 parseToken(String token) {
      // Null or empty tokens fail without attempting a decode.
      if (token == null || token.length() == 0) {
         return new r3.c_2(null);
      } else {
         List parts = Kb.o_2.j2(token, new String[]{"."});
         // Fewer than three parts counts as malformed, and the payload is always the second part.
         if (parts.size() < 3) {
            return new r3.c_2(null);
         } else {
            String payload = (String) parts.get(1);
            Charset charset = Kb.a_2.a;
            byte[] bytes = payload.getBytes(charset);
            // Flag 8 is Base64.URL_SAFE, matching the base64url alphabet of token segments.
            // Invalid base64 throws IllegalArgumentException out of this method.
            bytes = Base64.decode(bytes, 8);
            String json = new String(bytes, charset);
            return (r3.e_2) c6.x_2.n(sb.k_2.a, new StringLoadCoroutine(this, json, null));
         }
      }
   }

   /**
    * Returns the country code claim, or null when parsing fails.
    */
   public final String getSubject(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).d().b();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getCountryCode();
      }

      return value;
   }

   /**
    * Returns the data region claim, or null when parsing fails.
    */
   public final String getIssuer(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).d().b();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getDataRegion();
      }

      return value;
   }

   public final Long getExpiresAt(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).d().b();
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
      JwtToken jwtToken = (JwtToken) parseToken(token).d().b();
      String value = null;
      if (jwtToken != null) {
         value = jwtToken.getUserId();
      }

      return value;
   }

   /**
    * True when parsing fails, when no phone verification prompt is set, or when the phone is
    * already verified.
    */
   public final boolean isRevoked(String token) {
      JwtToken jwtToken = (JwtToken) parseToken(token).d().b();
      return jwtToken == null
            || jwtToken.getPhoneVerificationPrompt() == null
            || Objects.equals(jwtToken.getPhoneVerified(), Boolean.TRUE);
   }

   public final boolean isVerified(String jwtToken) {
      JwtToken parsed = (JwtToken) parseToken(jwtToken).d().b();
      boolean value = false;
      if (parsed != null) {
         value = parsed.getPreviewNotificationEnabled();
      }

      return value;
   }

   /**
    * On failure the fallback handler supplies the value whose force-create-password flag is
    * returned.
    */
   public final boolean isInvalid(String token) {
      r3.e_2 either = parseToken(token);
      FallbackTokenHandler handler = FallbackTokenHandler.INSTANCE;
      Object value;
      if (either instanceof r3.d_2) {
         value = ((r3.d_2) either).b;
      } else {
         if (!(either instanceof r3.c_2)) {
            throw new NoWhenBranchMatchedException();
         }
         value = handler.invoke(((r3.c_2) either).b);
      }
      return ((JwtToken) value).getForceCreatePassword();
   }
}
