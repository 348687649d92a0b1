package secondcar.jzg.jzglib.http;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server answer: {"status": 100, "msg": "..."}.
 */
public class ResponseJson {

    /**
     * Stays 0 when the field is missing from the JSON.
     */
    @SerializedName("status")
    private int status;

    /**
     * The JSON field msg maps to message.
     */
    @SerializedName("msg")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
