/*
 * Builds request signatures: sign orders the map entries by lower-cased key, joins them, appends
 * signKey, lower-cases the text and hands it to md5, which returns the digest as upper-case hex.
 */
package com.garlanix.jzgoto.phone.utils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SignUtils {

    public static final String signKey = "SIGN_KEY_PLACEHOLDER".toLowerCase();
	
	public static final String md5(String s){
    	char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Hashing the UTF-8 bytes makes the result the same on every device, whatever its
            // default charset.
            byte[] btInput = s.getBytes("UTF-8");
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            int j = md.length;
            // An MD5 digest is 16 bytes, so the array holds 32 hex characters, high nibble first.
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // 把每一个字  做一个右移4位运算 按号码插入字符数组 
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // 取字节中的8位的后4位
                str[k++] = hexDigits[byte0 & 0xf];           
            }
            // 返回经过加密后的字符串
            return new String(str).toUpperCase();
        } catch (Exception e) {       
            // Callers get null rather than an exception if the digest fails.
            return null;
        }
	}

    public static String sign(Map<String, Object> parrm) {
        String signStr;
        if (parrm == null || parrm.size() <= 0) {
            // A null or empty map signs the key alone.
            signStr = signKey;
        } else {
            StringBuffer buffer = new StringBuffer();
            List<Map.Entry<String, Object>> set = sortEntries(parrm);
            for (int i = 0; i < set.size(); i++) {
                // With the usual Map implementations each entry prints as key=value with no
                // separator, so {b=2, A=1} gives "A=1b=2" + signKey, lower-cased to "a=1b=2" +
                // signKey before hashing.
                buffer.append(set.get(i).toString());
            }
            buffer.append(signKey);
            // The whole text, values included, is lower-cased, so values that differ only in
            // letter case produce the same signature.
            signStr = buffer.toString().toLowerCase();
        }
        return md5(signStr);
    }


    private static List<Map.Entry<String,Object>> sortEntries(Map<String, Object> params){
        List<Map.Entry<String, Object>> set = new ArrayList<>(params.entrySet());

        Collections.sort(set, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> lhs, Map.Entry<String, Object> rhs) {
                // Keys are compared after lower-casing, so "A" sorts before "b"; keys that match
                // apart from case keep their map iteration order, because the sort is stable.
                return lhs.getKey().toLowerCase().compareTo(rhs.getKey().toLowerCase());
            }
        });

        return set;
    }
}
