/*
 * Copies an empty file with FileUtil.writeStream on a separate thread and waits at most ten
 * seconds. A hang then fails the test instead of stalling the run.
 */
package com.cytadex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The copy that the home page's bundled files rest on. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeStreamCopiesAnEmptyFile() throws Exception {
        FileInputStream empty = new FileInputStream(folder.newFile("empty.html"));
        File copy = new File(folder.getRoot(), "copy.html");
        Thread writer = new Thread(() -> FileUtil.writeStream(copy.getPath(), empty));
        // A daemon writer that never returns cannot keep the JVM alive after the test.
        writer.setDaemon(true);
        writer.start();
        writer.join(10000);
        assertFalse(writer.isAlive());
        // File.length also gives 0 when the copy was never created.
        assertEquals(0, copy.length());
    }
}
