/*
 * Throws FileNotFoundException from run when AppUtils2 rejects the inherited file's path as a
 * valid APK package; isIgnored always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsTask extends AbstractTask {

    @Override
    public void run() throws Exception {
        boolean fileExists = AppUtils2.isApkPackageValid(AppHelper.getApplication(), file.getAbsolutePath());
        if (!fileExists) {
            throw  new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isIgnored() throws Exception {
        return false;
    }
}
