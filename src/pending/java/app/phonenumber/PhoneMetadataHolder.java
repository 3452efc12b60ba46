/*
 * Keeps a single shared instance, created when the class loads, that holds a b_2 metadataSource,
 * an i8.a_2 shortNumberCache and an f_2 built from a phone-number metadata resource path.
 */
package app.phonenumber;

import app.database.converters.AppHelpers;

import androidx.lifecycle.o0_2;

import i8.b_2;

import j8.e_2;
import j8.f_2;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataHolder {
    public static final PhoneMetadataHolder instance = new PhoneMetadataHolder();
    public final b_2 metadataSource;
    public final i8.a_2 shortNumberCache;
    public final f_2 alternateFormatsCache;

    public PhoneMetadataHolder() {
        this.metadataSource = new b_2();
        this.shortNumberCache = new i8.a_2();
        // Receives the PhoneNumberMetadataProto resource path; the alternate-formats path goes to
        // a separate f_2 further down.
        this.alternateFormatsCache = new f_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");

        new e_2(new AppHelpers());
        new e_2(new o0_2());

        new ConcurrentHashMap();
        new f_2("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        new ConcurrentHashMap();
        new ConcurrentHashMap();

        new f_2("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
