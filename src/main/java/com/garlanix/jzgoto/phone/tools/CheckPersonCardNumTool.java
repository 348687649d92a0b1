package com.garlanix.jzgoto.phone.tools;

/**
 * Checks an 18-character resident identity number: 17 digits and a check character computed
 * from them (weights 2^(17-i) mod 11, the remainder mapping to 1 0 X 9 8 7 6 5 4 3 2).
 */
public class CheckPersonCardNumTool {

	private static final char[] CHECK = "10X98765432".toCharArray();

	public static boolean checkPerNum(String num) {
		if (num == null || !num.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// For i = 0..16 the weights are 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2; for example 2^17
			// = 131072, mod 11 = 7.
			sum += (num.charAt(i) - '0') * ((1 << (17 - i)) % 11);
		}
		return Character.toUpperCase(num.charAt(17)) == CHECK[sum % 11];
	}
}
