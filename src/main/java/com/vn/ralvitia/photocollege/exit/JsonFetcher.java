/*
 * Fetches a URL's whole body as a UTF-8 string with a plain GET; LoadAdTask parses the result as
 * JSON.
 */
package com.vn.ralvitia.photocollege.exit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonFetcher {

    private final String url;

    public JsonFetcher(String url) {

        this.url = url;
    }

    // 0 is an HTTP GET, the only mode the callers use and the one fetch makes.
    public void setMode(int mode) {

    }

    public String fetch() throws Exception {

        // An error status makes getInputStream throw an IOException, which fetch passes on to its
        // caller.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");

        try {

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            // read returns -1 only at the end of the stream, so the loop copies the body in chunks
            // of up to 4096 bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }

            in.close();

            return body.toString("UTF-8");

        } finally {

            // Runs on success and on any throw, so the connection is released either way.
            connection.disconnect();
        }
    }
}
