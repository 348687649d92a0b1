package secondcar.jzg.jzglib.utils;

import android.text.method.ReplacementTransformationMethod;

/** Shows a VIN's letters in capitals as they are typed. */
public class VinTransformationMethod extends ReplacementTransformationMethod {

    /**
     * The two arrays pair by index, so each lower-case letter shows as the capital at the same
     * place.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        // Only the display changes; the text keeps the letters as typed.
        return UPPER;
    }
}
