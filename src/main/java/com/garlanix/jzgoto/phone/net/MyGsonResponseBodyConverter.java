/*
 * Retrofit response converter that reads the whole body as text and repairs loose JSON with a
 * chain of regex rewrites before parsing. The rewrites strip whitespace between brackets, drop
 * stray commas before a closing bracket and turn the quoted "[]" into a real empty array. The text
 * is logged before and after cleanup, then read with the given Gson TypeAdapter. The body is
 * closed once parsing ends, whether it succeeds or throws.
 */
package com.garlanix.jzgoto.phone.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import retrofit2.Converter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

/**
 * 实现自己的响应体转换器
 *
 * @param <T>
 */
final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Used only to create a JsonReader with this Gson's settings.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 实现转换方法,这个方法,你可以对原始数据进行修改(加解密),后再转换对象
     *
     * @param value 原始的数据
     * @return 返回转换后的数据
     * @throws IOException
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            // readLine strips the line terminators, so every line is re-ended with \r\n. The whole
            // body is held in memory as one string.
            stringBuilder.append(line + "\r\n");
        }
        /*
         * 后台数据有时格式错乱，解析前先用正则去掉多余的空白和逗号
         *
         * \s 匹配任何空白字符，等价于 [ \f\n\r\t\v]
         */
        String data = stringBuilder.toString();
        Log.i("MGRBC", "before: " + "\n" + data);

        // Worked case: "[ \n {"a":1} , ]" becomes "[{"a":1} , ]" after step 1 and "[{"a":1}]"
        // after step 6. The patterns do not know about JSON strings, so matching text inside
        // string values is rewritten too.
        String after = data
//		1 [ 与 { 之间的空白去掉
			.replaceAll("\\[[ \\t\\r\\n\\s]+\\{", "\\[\\{")

//		2 } 与 ] 之间的空白去掉
			.replaceAll("\\}[ \\t\\r\\n\\s]+\\]", "\\}\\]")

//		3 "[]" 替换为 []
			.replaceAll("\"\\[\\]\"", "\\[\\]")
			
//		4 }，} -> }}
			.replaceAll("\\}[ \\t\\r\\n\\s]*,[ \\t\\r\\n\\s]*\\}","\\}\\}")
			
//		5 ]，] -> ]]
			.replaceAll("\\][ \\t\\r\\n\\s]*,[ \\t\\r\\n\\s]*\\]","\\]\\]")
			
//		6 }，] -> }]
			.replaceAll("\\}[ \\t\\r\\n\\s]*,[ \\t\\r\\n\\s]*\\]","\\}\\]")
			
//		7 ]，} -> ]}
			.replaceAll("\\][ \\t\\r\\n\\s]*,[ \\t\\r\\n\\s]*\\}","\\]\\}")
			
			;

        Log.i("MGRBC", "after: " + "\n" + after);
        StringReader reader2 = new StringReader(after);

        JsonReader jsonReader = gson.newJsonReader(reader2);
        try {
            // The finally block closes the body even when the adapter throws on malformed data.
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
