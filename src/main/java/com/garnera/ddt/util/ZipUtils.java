/*
 * Extracts zip archives from a stream or a file path into a folder, zips a file or directory tree,
 * opens one entry as a stream, lists entry names and deletes file trees. Both extract methods read
 * entries in order and pass each name through resolveEntryFile, which throws for any path that
 * canonicalizes outside the destination folder. Zipping walks a directory depth-first through
 * addEntryToZip, with names relative to the target's parent. Each stream opened here is closed in
 * a finally block or on failure, except the one getZipEntryStream returns, which the caller then
 * owns.
 */
package com.garnera.ddt.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final String TAG = "ZIP";

    /**
     * 获取压缩包内条目在解压目录下对应的文件,条目不得位于解压目录之外
     */
    private static File resolveEntryFile(String extraFolder, String entryName) throws IOException {
        // Canonical paths resolve .. segments, so an entry named ../x under /data/a becomes
        // /data/x, fails the prefix test against /data/a/ and throws IOException.
        File file = new File(extraFolder + File.separator + entryName);
        String base = new File(extraFolder + File.separator).getCanonicalPath();
        // The trailing separator keeps /data/ab from passing as a path inside /data/a.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String target = file.getCanonicalPath();
        // The second test admits a target equal to the folder itself, such as an empty entry name,
        // whose canonical form has no trailing separator.
        if (!target.startsWith(base) && !(target + File.separator).equals(base)) {
            throw new IOException("Zip entry outside of target folder: " + entryName);
        }
        return file;
    }

    /**
     * 解压文件
     *
     * @param inputStream 压缩文件流
     * @param extraFolder 解压到文件路径
     * @throws Exception 异常
     */
    public static void unzipStream(InputStream inputStream, String extraFolder)
            throws Exception {
        DebugLog.i(TAG, "UnZipFolder: " + extraFolder);
        ZipInputStream inZip = new ZipInputStream(inputStream);
        try {
        ZipEntry zipEntry;
        String szName = "";

        // getNextEntry returns null after the last entry, so an empty archive creates nothing.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            DebugLog.i(TAG, szName);

            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                // Directory entry names end in a slash, which the previous line drops before
                // resolving, so "www/css/" becomes "www/css".
                File folder = resolveEntryFile(extraFolder, szName);
                folder.mkdirs();
            } else {
                File file = resolveEntryFile(extraFolder, szName);

                // Parent folders are created because a file entry can come before its directory
                // entry, or have none.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                // inZip.read returns -1 at the end of the current entry, not of the archive, so
                // this loop copies exactly one entry in 1 KB chunks.
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                out.close();
                }
            }
        }
        } finally {
        // Closing the ZipInputStream also closes the wrapped stream; the caller's stream is closed
        // on every path and cannot be reused.
        inZip.close();
        inputStream.close();
        }
    }

    /**
     * 解压文件
     *
     * @param zipFileString 压缩文件路径
     * @param extraFolder   解压到文件路径
     * @throws Exception 异常
     */
    public static void unzipFile(String zipFileString, String extraFolder)
            throws Exception {
        // Same extraction as unzipStream, reading from a file path; the path check and copy loop
        // work the same way.
        DebugLog.i(TAG, "UnZipFolder-zipFileString: " + zipFileString);
        DebugLog.i(TAG, "UnZipFolder: " + extraFolder);
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            DebugLog.i(TAG, szName);

            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntryFile(extraFolder, szName);
                folder.mkdirs();
            } else {
                File file = resolveEntryFile(extraFolder, szName);

                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                out.close();
                }
            }
        }
        } finally {
        inZip.close();
        }
        // Reached only when extraction finished, since any exception propagates after the finally
        // block.
        DebugLog.i(TAG, "update-Version: " + PreferenceUtils.getIntPref(AppUtils.getInstance().getAppContext(), "zipCode"));
    }

    /**
     * 压缩文件
     *
     * @param file        文件路径
     * @param zipFilePath 压缩到文件路径
     */
    public static void zipFile(String file, String zipFilePath)
            throws Exception {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(
                zipFilePath));
        try {
        File targetFile = new File(file);
        // Entries are named relative to the target's parent, so zipping /sd/www yields names like
        // www/index.html and the archive keeps the top folder's name.
        String basePath = targetFile.getAbsoluteFile().getParent();
        String fileName = targetFile.getName();
        basePath = basePath + File.separator;
        addEntryToZip(basePath, fileName, zos);
        zos.finish();
        } finally {
        zos.close();
        }
    }

    /**
     * 递归将文件和文件夹写入zip文件
     *
     * @param basePath    文件路径
     * @param pathInZip   压缩后的文件路径
     * @param zipOutputSteam 压缩文件流
     */
    private static void addEntryToZip(String basePath, String pathInZip,
                                      ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null)
            return;
        // A regular file becomes one entry, with its bytes copied in 4 KB chunks.
        File file = new File(basePath + pathInZip);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(pathInZip);
            FileInputStream inputStream = new FileInputStream(file);
            try {
            zipOutputSteam.putNextEntry(zipEntry);
            byte[] buffer = new byte[4096];
            int r = 0;
            while ((r = inputStream.read(buffer)) != -1)
                zipOutputSteam.write(buffer, 0, r);
            zipOutputSteam.closeEntry();
            } finally {
            inputStream.close();
            }
        } else {
            String fileList[] = file.list();
            // An empty directory still gets an entry ending in the separator so extraction
            // recreates it; a non-empty directory is stored only through its children.
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(pathInZip + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }

            // The recursion extends pathInZip for each child while basePath stays fixed, so names
            // remain relative.
            for (int i = 0; i < fileList.length; i++) {
                addEntryToZip(basePath, pathInZip + File.separator + fileList[i], zipOutputSteam);
            }
        }
    }

    /**
     * 获取zip压缩包内资源输入流
     *
     * @param zipFileString 压缩文件路径
     * @param entryName     内文件路径
     * @return 文件输入流
     */
    public static InputStream getZipEntryStream(String zipFileString, String entryName)
            throws Exception {
        InputStream is;
        ZipFile zipFile;

        zipFile = new ZipFile(zipFileString);
        // The ZipFile must stay open while the entry stream is read, so it is closed either here
        // on failure or later by the wrapper's close.
        final ZipFile owner = zipFile;
        try {
            // If looking up or opening the entry throws, the catch closes the ZipFile and
            // rethrows.
            ZipEntry zipEntry = zipFile.getEntry(entryName);
            is = zipFile.getInputStream(zipEntry);
        } catch (Exception e) {
            owner.close();
            throw e;
        }

        // Closing the returned stream also closes the ZipFile, even if the inner close throws, so
        // callers must close it to release the file.
        return new FilterInputStream(is) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    owner.close();
                }
            }
        };
    }

    /**
     * 获取Zip包中所有的目录和文件名
     *
     * @param zipFilePath 压缩文件路径
     * @param isAllDir    是否包含文件夹
     * @param isAllFile   是否包含文件
     * @return Files
     */
    public static List<File> listZipFiles(String zipFilePath, boolean isAllDir,
                                          boolean isAllFile) throws Exception {
        List<File> localList = new ArrayList<File>();

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
                zipFilePath));
        try {

        ZipEntry zipEntry;
        String szName = "";
        // Names only become File objects relative to the working directory, and nothing is
        // extracted; with both flags false the list is empty.
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // 去掉末尾的分隔符
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(szName);
                if (isAllDir) {
                    localList.add(folder);
                }
            } else {
                File file = new File(szName);
                if (isAllFile) {
                    localList.add(file);
                }
            }

        }
        } finally {
        inZip.close();
        }
        return localList;
    }

    /**
     * 删除文件或文件夹
     *
     * @param file 文件或文件夹
     */
    public static void deleteRecursively(File file) {
        // A path that does not exist is left alone.
        if (file.exists())
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {

                // listFiles returns null for an unreadable directory, and then only deleting the
                // directory itself is attempted.
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    // Children go first because File.delete removes only empty directories.
                    for (File subFile : files) {
                        deleteRecursively(subFile);
                    }
                    file.delete();
                }

            }
    }
}
