/*
 * Handles image files in a photo directory on external storage, along with general stream,
 * asset-copy and delete helpers. Bitmaps are written as JPEG into PHOTO_DIR, replacing any earlier
 * file of the same name, and the directory is created first when it is missing. copyAssets walks
 * the packaged asset tree recursively and hands each leaf to writeStream, which leaves existing
 * files alone. clearPhotoDir and deleteRecursively remove directory trees depth-first. The save
 * and copy methods print and swallow I/O errors, so callers get no failure signal from them.
 */
package com.cytadex.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class FileUtil {
	
    /**
     * Resolved once when the class loads, from the external storage root. The trailing slash lets
     * other members append names directly.
     */
    public static final String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/Photo_LJ/";
    public static final String DEFAULT_AVATAR_NAME = "default_avatar";
    
	public static void saveBitmap(Bitmap bitmap, String fileName) {
		try {
			if(!fileExists("")) {
				createDir("");
			}
			// The .JPEG extension is always appended, so fileName is passed without one. Any
			// existing file under that name is deleted before writing.
			File file = new File(PHOTO_DIR, fileName+".JPEG");
			if(file.exists()) {
				file.delete();
			}
			FileOutputStream fos = new FileOutputStream(file);
			// Quality 90 on the 0 to 100 JPEG scale.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void saveDefaultAvatar(Bitmap bitmap) {
		try {
			// A null bitmap writes nothing. The file name matches the one built by
			// getDefaultAvatarPath and getDefaultAvatarFile.
			if(bitmap != null) {
				if(!fileExists("")) {
					createDir("");
				}
				File file = new File(PHOTO_DIR, DEFAULT_AVATAR_NAME+".PNG");
				if(file.exists()) {
					file.delete();
				}
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getDefaultAvatarPath() {
		File file = new File(PHOTO_DIR, DEFAULT_AVATAR_NAME+".PNG");
		return file.getAbsolutePath();
	}
	
	public static File getDefaultAvatarFile() {
		File file = new File(PHOTO_DIR, DEFAULT_AVATAR_NAME+".PNG");
		return file;
	}
	
	public static File createDir(String path) throws IOException {
		File dir = new File(PHOTO_DIR + path);
		// mkdir is attempted only when external storage is mounted, and its result is printed, not
		// returned. mkdir creates only the last level, so the parent must already exist.
		if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) { 
			System.out.println("createSDDir:" + dir.getAbsolutePath()); 
			System.out.println("createSDDir:" + dir.mkdir()); 
		}
		
		return dir;
	}
	
	public static boolean fileExists(String fileName) {
		File file = new File(PHOTO_DIR + fileName);
		file.isFile(); 
		return file.exists();
	}
	
	public static void deleteFile(String fileName) {
		File file = new File(PHOTO_DIR + fileName);
		// Only regular files are deleted; a directory at that path is left in place.
		if(file.isFile()) {
			file.delete();  
		}
		file.exists(); 
	}
	
	public static void clearPhotoDir() {
		File dir = new File(PHOTO_DIR);
		if(dir != null && dir.exists() && dir.isDirectory()) {
			for(File file : dir.listFiles()) {
				if(file.isFile()) {
					file.delete();
				} else if(file.isDirectory()) {
					deleteRecursively(file);
				}
			}
			// Runs after the contents are cleared, because File.delete fails on a directory that
			// still has entries.
			dir.delete();// 删除目录本身
		}
	}

	public static boolean isExistingPath(String path){
		boolean result = false;
		// Takes any path, not a name inside PHOTO_DIR. Any exception, such as one from a null
		// path, yields false.
		try{
			File file = new File(path);
			if(file.exists()){
				result = true;
			}
		} catch (Exception e){
			result = false;
		}
		return result;
	}

	public static String readStream(InputStream is) {
		InputStreamReader isr;
		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			isr = null;
		}

		BufferedReader br = new BufferedReader(isr);
		String readLine = null;

		StringBuffer sb = new StringBuffer("");
		try {
			// Lines are read as UTF-8 and a \n is appended after each. CRLF endings therefore
			// become \n, and text without a final newline gains one.
			while ((readLine = br.readLine()) != null) {
				sb.append(readLine);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}
    
    public static void copyAssets(Context context, String assetsPath, String savePath) {
        String fileNames[] = null;
        String separator = File.separator;
        if (TextUtils.isEmpty(savePath)) {
            return;
        }

        // Trailing separators are trimmed so that exactly one separator joins each path part. A
        // missing asset path, or the bare separator, lists the asset root.
        if (savePath.endsWith(separator)) {
            savePath = savePath.substring(0, savePath.length() - 1);
        }

        if (TextUtils.isEmpty(assetsPath) || assetsPath.equals(separator)) {
            assetsPath = "";
        } else{
            if (assetsPath.endsWith(separator)){
                assetsPath = assetsPath.substring(0, assetsPath.length() - 1);
            }
        }

        AssetManager assetManager = context.getAssets();
        try {
            File f = new File(savePath);
            if (!f.exists()) {
                f.mkdirs();
            }
            fileNames = assetManager.list(assetsPath);

            // AssetManager.list returns an empty array for a plain file. A non-empty result is
            // therefore a folder to walk, and an empty one means assetsPath names a single file.
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    // at the assets root the entry name is already the asset path
                    String filePath = fileName;

                    if (!TextUtils.isEmpty(assetsPath)) {
                        filePath = assetsPath + separator + fileName;
                    }

                    String[] fileNames2 = assetManager.list(filePath);
                    // Entries that list children recurse into a subfolder of savePath with the
                    // same name. All other entries are opened and copied as files.
                    if (!TextUtils.isEmpty(filePath) && fileNames2.length > 0) {
                        copyAssets(context, filePath, savePath + separator + fileName);
                    } else {
                        InputStream is = assetManager.open(filePath);
                        writeStream(savePath + separator + fileName, is);
                    }

                }
            } else{
                InputStream inputStream = assetManager.open(assetsPath);
                // For a single file, the target keeps only the asset's last path part under
                // savePath.
                String cutFlag = savePath + separator;
                if (assetsPath.contains(separator)) {
                    cutFlag += assetsPath.substring(assetsPath.lastIndexOf(separator), assetsPath.length());
                } else{
                    cutFlag += assetsPath;
                }
                writeStream(cutFlag, inputStream);
            }

        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public static void writeStream(String path, InputStream stream) {
        File file = new File(path);
        try {
            // An existing target is left untouched, and the stream is then neither read nor
            // closed.
            if (!file.exists()){
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int lenght = 0;
                while ((lenght = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, lenght);
                }
                fos.flush();
                fos.close();
                stream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }

        // A path that is already gone counts as success. An existing plain file falls through to
        // false.
        if (!file.exists()) {
            return true;
        }

        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null && subFiles.length != 0) {
                for (File subFile : subFiles) {
                    if (subFile.isFile()){
                        // Stops at the first child that fails to delete, leaving the remaining
                        // entries and the folder in place.
                        if (!deleteFileSafely(subFile)) {
                            return false;
                        }
                    } else if (subFile.isDirectory()) {
                        // recursively delete sub-folder
                        if (!deleteRecursively(subFile)) {
                            return false;
                        }
                    }
                }
            }

            return file.delete();
        }

        return false;
    }

    public static boolean deleteFileSafely(File file) {
        // Returns true for a missing file and the delete result for a regular file. Null or an
        // existing directory returns false.
        if (file != null) {
            if (file.exists()) {
                if (file.isFile()){
                    return file.delete();
                }
            } else{
                return true;
            }
        }

        return false;
    }
}
