package localize.core.internal.stream;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reader over a server response that records how long the response was.
 */
public class ResponseReader extends FilterReader {

    private long contentLength = 0;

    public ResponseReader(Reader in) {
        super(in);
    }

    /**
     * Reads the rest of the response and closes the reader.
     */
    public String readFully() throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        try {
            for (int n; (n = read(buffer, 0, buffer.length)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } finally {
            close();
        }
        String result = text.toString();
        contentLength += result.getBytes(Charset.forName("UTF-8")).length;
        return result;
    }

    /**
     * Bytes (UTF-8) of the text read by readFully.
     */
    public long getContentLength() {
        return contentLength;
    }
}
