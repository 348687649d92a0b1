package com.garlanix.jzgoto.phone.utils;

/**
 * Tells whether text holds emoji, which the comment box refuses.
 */
public class EmojiFilter {

    public static boolean containsEmoji(CharSequence source) {
        for (int i = 0; i < source.length(); i++) {
            if (isEmoji(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Surrogate halves and the symbol and dingbat blocks count as emoji. */
    private static boolean isEmoji(char c) {
        // Any character outside the Basic Multilingual Plane is refused, emoji or not; U+2600 to
        // U+27BF are the symbol and dingbat blocks.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
    }
}
