package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 服务端返回字段解码（服务端对字段做了 URL 编码）
 */
public class ResponseDecoder {

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
