/*
 * Extracts a zip archive into a named folder under a base directory, checking each entry's
 * resolved path before writing it, and closing the archive and every stream even when a copy
 * fails.
 */
package com.cytadex.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip files
 */
public class ZipUtil {

    /**
     * Unpacks every entry of zip into the folder name under dir (dir ends with a separator),
     * replacing files that are there. An entry leading out of dir throws.
     */
    public static void unzip(File zip, String dir, String name) throws IOException {
        File target = new File(dir + name);
        ZipFile zipFile = new ZipFile(zip);
        try {
            // The bound is dir itself, not target: an entry "../other/x" resolves to dir/other/x
            // and is allowed, while one climbing above dir throws.
            String dirPath = new File(dir).getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName());
                String filePath = file.getCanonicalPath();
                // The equality test admits an entry that resolves to dir itself; the separator
                // suffix stops a sibling path such as "/ab/x" from matching a dir of "/a" by
                // prefix.
                if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Entry outside " + dir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may come before any entry for its folder, so the parent folders are
                // made here first.
                file.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        // Copies in 4 KB chunks until read returns -1; FileOutputStream truncates
                        // an existing file, so it is overwritten.
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            zipFile.close();
        }
    }
}
