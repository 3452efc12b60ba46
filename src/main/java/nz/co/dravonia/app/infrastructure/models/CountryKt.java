/*
 * Builds display data for countries from a Locale or a SupportedCountry, with a flag made of two
 * regional indicator symbols. Both toCountry overloads route through getFlagEmoji, so a country
 * code that is not two characters long gets its raw code in place of a flag.
 */
package nz.co.dravonia.app.infrastructure.models;

import java.util.Locale;

public final class CountryKt {
   public static final String getFlagEmoji(Locale locale) {
      if (locale.getCountry().length() == 2) {
         // Regional indicator symbols sit 127397 code points above 'A'..'Z'
         int firstFlagOffset = Character.codePointAt(locale.getCountry(), 0) + 127397;
         // Example: "NZ" gives 'N' 78 + 127397 = 127475 and 'Z' 90 + 127397 = 127487. Both values
         // lie above 0xFFFF, so Character.toChars returns a surrogate pair for each.
         int secondFlagOffset = Character.codePointAt(locale.getCountry(), 1) + 127397;
         char[] firstChars = Character.toChars(firstFlagOffset);
         String flag = new String(firstChars);
         char[] secondChars = Character.toChars(secondFlagOffset);
         return flag + new String(secondChars);
      } else {
         // Any code that is not exactly two characters long is returned unchanged instead of a
         // flag.
         String country = locale.getCountry();
         return country;
      }
   }

   public static final Country toCountry(Locale locale) {
      String code = locale.getCountry();
      String displayName = locale.getDisplayName();
      return new Country(code, displayName, getFlagEmoji(locale));
   }

   public static final Country toCountry(SupportedCountry country) {
      String code = country.getCode();
      Locale rootLocale = Locale.ROOT;
      // ROOT keeps the upper-casing independent of the device's default locale.
      code = code.toUpperCase(rootLocale);
      // The flag is built from the original code. The Locale constructor upper-cases the country
      // itself, so a lower-case code still yields the same flag.
      return new Country(code, country.getName(), getFlagEmoji(new Locale("", country.getCode())));
   }
}
