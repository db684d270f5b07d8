/*
 * Turns a base64 string back into UTF-8 text, using Android's Base64 with DEFAULT flags.
 */
package app.ads.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Remote-config values are base64-encoded JSON.
 */
public class Base64Decoder {

    public static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
