/*
 * Static helpers for text I/O: writing and reading a string in app-private file storage, reading a
 * whole asset file, and putting text on the clipboard. The file and asset helpers print I/O errors
 * instead of throwing, and close their streams in finally blocks.
 */
package com.zalrara.thememodule.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {


    public static void writeStringToFileCache(Context context, String name, String string) {
        // A null context, an empty name or an empty string writes nothing, and any existing file
        // is left as it was.
        if (context != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(string)) {
            FileOutputStream fos = null;
            try {
                // MODE_PRIVATE replaces the file's existing content rather than appending.
                fos = context.openFileOutput(name, Context.MODE_PRIVATE);
                // getBytes uses the platform default charset, which is UTF-8 on Android. The
                // reader below decodes with the same default.
                fos.write(string.getBytes());
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }




    public static String readStringFromFileCache(Context context, String fileName) {
        // Stays null when context or fileName is null, or when any exception occurs, such as a
        // missing file. An empty file yields "".
        String lastCache = null;
        if (context != null && fileName != null) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(fileName);
                InputStreamReader reader = new InputStreamReader(fis);
                char[] buffer = new char[1024];
                StringBuilder sb = new StringBuilder("");
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = reader.read(buffer)) > 0) {
                    sb.append(buffer, 0, length);
                }
                lastCache = sb.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return lastCache;
    }


    public static String getStringFromAssetFile(Context context, String file) {
        BufferedReader reader = null;
        // Returned unchanged if opening or reading fails, so a failure cannot be told apart from
        // an empty asset.
        String content = "";
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)));
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and none are re-added, so lines "a" and "b" come
                // back as "ab".
                sb.append(line);
            }
            content = sb.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 拷贝数据至系统剪切板
     *
     * @param text
     * @param context
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is trimmed before copying. A null text throws
        // NullPointerException.
        clipboard.setText(text.trim());
    }
}
