/*
 * Tests the helpers of FileUtils2 and FileUtils3 on a temporary folder tree: filtered sizes, a
 * recursive delete, a text file written to storage and the copy of an absent asset.
 * folderWithTmpFileInSubfolder builds the same tree afresh for each test that needs one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Folder sizes, deletes, copies and text files written by the file helpers. */
@RunWith(RobolectricTestRunner.class)
public class FolderSizeTest {

    /**
     * The rule creates a new folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Accepts every name that does not end in .tmp.
     */
    private static final FilenameFilter NO_TMP = (dir, name) -> !name.endsWith(".tmp");

    /**
     * Builds cache/a.txt (3 bytes), cache/sub/b.txt (3 bytes) and cache/sub/c.tmp (5 bytes), so
     * the full size is 11 and the filtered size is 6.
     */
    private File folderWithTmpFileInSubfolder() throws Exception {
        File root = temp.newFolder("cache");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        Files.write(new File(root, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(sub, "b.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(sub, "c.tmp").toPath(), "abcde".getBytes(StandardCharsets.UTF_8));
        return root;
    }

    @Test
    public void aFilteredFolderSizeLeavesOutFilteredFilesInSubfolders() throws Exception {
        // 6 is a.txt's 3 plus b.txt's 3. A result of 11 would mean the filter was not applied
        // inside sub.
        assertEquals(6, FileUtils2.getFileSizeWithFilter(folderWithTmpFileInSubfolder(), NO_TMP));
    }

    @Test
    public void aFilteredFolderSizeOfFileUtils3LeavesOutFilteredFilesInSubfolders() throws Exception {
        assertEquals(6, FileUtils3.getFolderSizeFiltered(folderWithTmpFileInSubfolder(), NO_TMP));
    }

    @Test
    public void writingATextFileToExternalStorageReportsSuccess() {
        assertTrue(FileUtils3.writeStorageFile(RuntimeEnvironment.getApplication(), "note.txt", "hello"));
    }

    @Test
    public void deletingAFolderAlsoDeletesItsNonEmptySubfolders() throws Exception {
        File root = folderWithTmpFileInSubfolder();
        // sub is not empty, so the delete has to clear it before removing it and then the root.
        assertTrue(FileUtils3.deleteRecursive(root.getPath()));
        assertFalse(root.exists());
    }

    @Test
    public void copyingAMissingAssetGivesNoPath() {
        // An asset that does not exist gives null instead of a path.
        assertNull(FileUtils3.copyAssetToInternal(RuntimeEnvironment.getApplication(), "missing.bin"));
    }
}
