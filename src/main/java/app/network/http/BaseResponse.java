package app.network.http;

import secondcar.jzg.jzglib.http.ResponseJson;

/**
 * Outer result of the current screens' requests: the status and message of {@link ResponseJson}.
 */
public class BaseResponse extends ResponseJson {
}
