// Stand-in for the host platform's connection: posts a message over HTTP to the uri with the headers set.
package kd.ebg.egf.common.framework.communication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class ConnectionFactory {
    private String uri;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHttpHeader(String name, String value) {
        headers.put(name, value);
    }

    public String send(String message, int timeoutSeconds) {
        String charset = RequestContextUtils.getCharset();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setReadTimeout(timeoutSeconds * 1000);
            headers.forEach(connection::setRequestProperty);
            // Content-Length is sent as set: a count that is not the message's bytes fails the send.
            connection.setFixedLengthStreamingMode(Integer.parseInt(headers.get("Content-Length")));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(message.getBytes(charset));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), charset);
            }
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }
}
