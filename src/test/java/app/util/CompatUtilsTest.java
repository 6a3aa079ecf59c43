/*
 * Tests how CompatUtils finds a zip's end-of-central-directory record, and its hex conversions.
 * Real zip files are written with ZipOutputStream, and plain byte files are written into a
 * temporary folder.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.emoji2.text.w_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public class CompatUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void endOfCentralDirectoryIsFoundBehindAComment() throws Exception {
        File zip = folder.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("one.txt"));
            out.write("hello".getBytes());
            // The comment puts trailing bytes after the record, so the search has to scan back
            // past them instead of reading only the last 22 bytes.
            out.setComment("a comment");
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            w_2 directory = CompatUtils.findEndOfCentralDirectory(file);
            // The record is 22 bytes plus the comment, so the central directory must end where the
            // record starts: the file length minus 22 minus 9.
            assertEquals(file.length() - 22 - "a comment".length(), directory.offset + directory.size);
            file.seek(directory.offset);
            // Zip fields are little-endian while readInt reads big-endian, so the bytes are
            // reversed before they are compared with the central-directory header signature.
            assertEquals(0x02014b50, Integer.reverseBytes(file.readInt()));
        }
    }

    @Test
    public void filesWithoutEndOfCentralDirectoryAreRefused() throws Exception {
        File tiny = folder.newFile("tiny");
        Files.write(tiny.toPath(), new byte[21]);
        File plain = folder.newFile("plain");
        Files.write(plain.toPath(), new byte[100]);
        try (RandomAccessFile a = new RandomAccessFile(tiny, "r"); RandomAccessFile b = new RandomAccessFile(plain, "r")) {
            // 21 bytes is one short of the smallest possible record, so that file is refused
            // before any search. The 100 zero bytes are long enough but hold no signature.
            assertEquals("File too short to be a zip file: 21",
                    assertThrows(ZipException.class, () -> CompatUtils.findEndOfCentralDirectory(a)).getMessage());
            assertEquals("End Of Central Directory signature not found",
                    assertThrows(ZipException.class, () -> CompatUtils.findEndOfCentralDirectory(b)).getMessage());
        }
    }

    @Test
    public void hexHelpers() {
        byte[] bytes = {0x0a, (byte) 0xff, 0, 0x7b};
        assertEquals("0aff007b", CompatUtils.toHexLower(bytes));
        assertEquals("0AFF007B", CompatUtils.toHexUpper(bytes));
        // Parsing accepts mixed case and gives back the same bytes. An odd-length string cannot
        // form whole bytes and is refused.
        assertArrayEquals(bytes, CompatUtils.hexStringToBytes("0aFF007b"));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.hexStringToBytes("abc"));
    }
}
