/*
 * Builds a form-encoded query from the name/value pairs, chooses the target URL, sends the query
 * as a GET query string or a POST body, and reads the whole response as UTF-8 text. When the
 * totosg.server system property is non-empty, only the path and query of the given URL are kept
 * and appended to that base. Any exception is printed and turned into an empty string, so callers
 * cannot tell a failure from an empty body.
 */
package ice.tech.helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends a GET or POST request with the given parameters and returns the body as a String, or ""
 * when the request fails. When the system property totosg.server is set (for example
 * http://127.0.0.1:8089), the request goes to that base with the URL's own path and query.
 */
public class JSONParser {

    /**
     * The method is compared case-sensitively, so "post" is sent as a GET; params must not be
     * null.
     */
    public String makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder sQuery = new StringBuilder();
            for (NameValuePair oParam : params) {
                // A separator goes only between pairs, so pairs a=1 and b=2 give "a=1&b=2".
                if (sQuery.length() > 0)
                    sQuery.append('&');
                // A null value is sent as an empty one, giving "k=".
                String sValue = oParam.getValue() == null ? "" : oParam.getValue();
                sQuery.append(URLEncoder.encode(oParam.getName(), "UTF-8")).append('=').append(URLEncoder.encode(sValue, "UTF-8"));
            }

            String sServer = System.getProperty("totosg.server");
            // getFile() keeps the path and query and drops the host and port, so "/r.php?x=1" is
            // appended to the base; a base ending in '/' would give a doubled slash.
            String sUrl = (sServer == null || sServer.equals("")) ? url : sServer + new URL(url).getFile();
            boolean bPost = method.equals("POST");
            // An existing query gets '&' and none gets '?', so "/r.php?x=1" with a=2 becomes
            // "/r.php?x=1&a=2"; an empty query leaves the URL as it is.
            if (!bPost && sQuery.length() > 0)
                sUrl += (sUrl.contains("?") ? "&" : "?") + sQuery;

            HttpURLConnection oConnection = (HttpURLConnection) new URL(sUrl).openConnection();
            oConnection.setConnectTimeout(15000);
            oConnection.setReadTimeout(15000);
            oConnection.setRequestMethod(bPost ? "POST" : "GET");
            if (bPost) {
                // Output must be enabled before getOutputStream, or no body can be written.
                oConnection.setDoOutput(true);
                oConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream oOut = oConnection.getOutputStream();
                oOut.write(sQuery.toString().getBytes("UTF-8"));
                oOut.close();
            }

            // For an error status, HttpURLConnection throws here, which ends in the empty-string
            // return.
            InputStream oIn = oConnection.getInputStream();
            ByteArrayOutputStream oBody = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = oIn.read(buffer)) != -1; )
                oBody.write(buffer, 0, n);
            oIn.close();
            oConnection.disconnect();
            // The text is decoded only after all the bytes are in, so a multi-byte character split
            // across two 4096-byte reads stays whole.
            return oBody.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
