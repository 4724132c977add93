// Stand-in for the AndroidPdfViewer library's PDFView (no registry serves it; the renderer is not rebuilt): reads the document and shows its page count as text.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;

    public PDFView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Pages of the last loaded document, 0 if none loaded. */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Reads the whole stream on a background thread, as the renderer does, then shows the page count. */
        public void load() {
            new Thread(() -> {
                String text = read(stream);
                int pages = 0;
                if (text != null && text.startsWith("%PDF")) {
                    Matcher m = PAGE.matcher(text);
                    while (m.find()) {
                        pages++;
                    }
                }
                final int count = pages;
                final boolean valid = text != null && text.startsWith("%PDF");
                post(() -> {
                    pageCount = count;
                    setText(valid ? "PDF document, " + count + (count == 1 ? " page" : " pages")
                            : "Unable to load the document");
                });
            }).start();
        }
    }

    private static String read(InputStream stream) {
        if (stream == null) {
            return null;
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return null;
        }
    }
}
