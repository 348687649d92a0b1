package codec;

import android.util.Base64;

/** Stand-in for the Base64 codec library that the app calls: hands on to Android's Base64. */
public class Base64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
