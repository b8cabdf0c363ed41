/*
 * Measures and clears cached data for an app; the class holds no fields. getCacheSize and
 * clearAppCache build the same path, the cache directory plus two li1llI1ll segments. getCacheSize
 * totals that tree's bytes into a readable string, and clearAppCache deletes the tree bottom-up.
 * clearDiskCache2 and clearMemoryCache delegate to Glide and choose a thread by comparing the
 * current Looper with the main Looper. Errors are printed and turned into false or a fallback
 * string instead of being thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class GlideCacheHelper {

    /**
     * Sums the lengths of plain files, recursing into subdirectories. A null listing, from a path
     * that is not a directory or cannot be read, adds 0. An exception at one level is printed, and
     * that level's partial sum is returned.
     */
    private long getDirectorySize(File file) throws Exception {
        long size = 0;
        try {
            File[] fList = file.listFiles();
            if (fList != null){
                for (File f : fList) {
                    size += f.isDirectory() ? getDirectorySize(f) : f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Deletes children first, so a directory is already emptied when its own delete is tried. A
     * directory is removed only if it is empty after that pass. The result of File.delete is not
     * checked, so true means no exception was thrown, not that every file is gone.
     */
    private boolean deleteFiles(String path, boolean deleteThisPath) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                // If listFiles returns null here, the loop throws and the catch returns false.
                File files[] = file.listFiles();
                for (File file1 : files) {
                    deleteFiles(file1.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Divides by 1024 at each step and reports in the first unit whose value is below 1024. Under
     * 1 KB, the raw double is printed. Otherwise the value is rounded half-up to two places, since
     * mode 4 is ROUND_HALF_UP. For example, 1536 bytes gives 1.5 KB, printed as 1.50 with its
     * suffix.
     */
    private static String formatSize(double size) {
        double kiloBytes = size / 1024;
        if (kiloBytes < 1) {
            return size + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            // Building the BigDecimal from Double.toString rounds the shortest decimal form of the
            // double, not its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloBytes));
            return result1.setScale(2, 4).toPlainString() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            BigDecimal result2 = new  BigDecimal(Double.toString(megaBytes));
            return result2.setScale(2, 4).toPlainString() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new  BigDecimal(Double.toString(gigaBytes));
            return result3.setScale(2, 4).toPlainString() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 =  new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application){
        // The byte total is widened to double for formatSize. On any exception, a fixed li1llI1ll
        // string is returned instead of a size.
        try{
            File file = new File(application.getCacheDir()
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                    + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}));
            long fileSize = getDirectorySize(file);
            return formatSize(fileSize);
        }catch (Exception ex){
            ex.printStackTrace();
            return li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * 清除缓存
     */
    public boolean clearDiskCache2(final Application application){
        try{
            // Glide's clearDiskCache must run off the main thread. Called from the main thread,
            // the work moves to a new thread and true is returned without waiting, and errors on
            // that thread never reach this catch.
            if (Looper.myLooper() == Looper.getMainLooper()){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                       Glide.get(application).clearDiskCache();
                    }
                }).start();
            }else {
                Glide.get(application).clearDiskCache();
            }

            return true;
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 清内存
     */
    public boolean clearMemoryCache(Application application){
        try{
            if (Looper.myLooper() == Looper.getMainLooper()){ //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
            // Called off the main thread, this returns false without clearing anything.
            return false;
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 清空App内部缓存cache文件
     */
    public boolean clearAppCache(Application application) {
        // This is the same path getCacheSize measures. Passing true also removes the directory
        // itself if it ends up empty.
        String filePath = application.getCacheDir()
                + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                + li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{});
        return deleteFiles(filePath, true);
    }
}
