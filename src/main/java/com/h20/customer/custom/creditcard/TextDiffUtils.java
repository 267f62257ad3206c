package com.h20.customer.custom.creditcard;

/**
 * Utility methods for text diffing.
 *
 * Compares single chars, so codepoints outside of the Basic Multilingual Plane are not
 * treated as units.
 */
public class TextDiffUtils {
    /**
     * Returns the length of the common prefix shared by two CharSequences.
     *
     * Returns -1 if the strings are equal, and 0 if only one of them is null.
     *
     */
    public static int commonPrefixLength(CharSequence a, CharSequence b) {
        // Same instance (or both null): nothing has changed.
        if (a == b) return -1;

        int limit = 0;

        // The edge cases of having one string be null and the other not are handled.
        // The case of both strings null is handled earlier (because a == b).
        if (a != null && b != null) {
            // Stops at the first differing char or at the end of the shorter text, e.g. "1234" vs
            // "12399" gives 3.
            while (limit < a.length()
                    && limit < b.length()
                    && a.charAt(limit) == b.charAt(limit)) {
                limit++;
            }

            // We have to handle the case of one string being a leading substring of another
            // if their lengths differ. For example "1234" and "12345" should return 4, not -1.
            if (limit >= b.length() && limit >= a.length()) {
                // Reached only when both texts ran out together, meaning distinct instances with
                // equal content.
                return -1;
            }
        }

        // With exactly one null input the loop is skipped and 0 is returned.
        return limit;
    }

    /**
     * Returns a version of newText with its leading characters stripped that are also in oldText.
     */
    public static String stripCommonPrefix(String oldText, String newText) {
        if (oldText == null) return newText; // if there was no old text, then the whole new text is new
        if (newText == null) return oldText;

        int prefixLength = commonPrefixLength(oldText, newText);
        if (prefixLength == -1) return ""; // the texts are equal; nothing is new
        // Old "1234", new "12345" gives "5". A shorter new text gives "": old "12345", new "123"
        // has prefix 3, and substring(3) is empty.
        return newText.substring(prefixLength);
    }
}
