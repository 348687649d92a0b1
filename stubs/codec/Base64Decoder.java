package codec;

import android.util.Base64;

/** Stand-in for the Base64 codec library that the app calls: hands on to Android's Base64. */
public class Base64Decoder {

    public byte[] decode(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}
