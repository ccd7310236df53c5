package com.sysabex.dssgate.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The library's texts, read once from dg_texts.properties (UTF-8) beside this class.
 */
public final class ErrorMessages {

    private static Properties texts;

    private ErrorMessages() {
    }

    /**
     * The text for the key, else the fallback.
     */
    public static synchronized String getMessage(String key, String fallback) {
        if (texts == null) {
            texts = new Properties();
            try (InputStream in = ErrorMessages.class.getResourceAsStream("dg_texts.properties")) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return texts.getProperty(key, fallback);
    }
}
