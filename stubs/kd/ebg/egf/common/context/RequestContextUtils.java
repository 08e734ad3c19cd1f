// Stand-in for the host platform's request context: the charset and bank parameters are system properties.
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    public static String getCharset() {
        return System.getProperty("charset", "UTF-8");
    }

    public static String getBankParameterValue(String name) {
        return System.getProperty(name);
    }
}
