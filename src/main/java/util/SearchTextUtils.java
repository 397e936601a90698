/*
 * Maps a string to a same-length search form, one char at a time; an empty input gives an empty
 * string.
 */
package util;

import java.text.Normalizer;

/**
 * Normalizes text for the search index and for the terms searched with, the same way for both:
 * each character is lower-cased and stripped of its accents, so "Ärtyvä" becomes "artyva". Every
 * character maps to exactly one, so a position found in the normalized text holds in the original.
 */
public final class SearchTextUtils {

    private SearchTextUtils() {
    }

    public static String normalize(String text) {
        StringBuilder normalized = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            // The decomposed form starts with the base letter, followed by its combining accents
            String decomposed = Normalizer.normalize(String.valueOf(text.charAt(i)), Normalizer.Form.NFD);
            // Keeping only charAt(0) drops the combining marks. For example, "Ä" decomposes to "A"
            // plus a diaeresis and then lowercases to "a".
            normalized.append(Character.toLowerCase(decomposed.charAt(0)));
        }
        return normalized.toString();
    }
}
