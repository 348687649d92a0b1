/*
 * Unchecked, so it needs no throws clause; it carries only a message.
 */
package secondcar.jzg.jzglib.http;

/**
 * Description: 操作错误异常
 */
public class ResponseErrorException extends RuntimeException {

	public ResponseErrorException(String msg) {
		super(msg);
	}
}
