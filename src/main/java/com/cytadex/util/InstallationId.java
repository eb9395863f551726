package com.cytadex.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * There are to some extent methods to obtain the unique device
 * -  IMEI/MEID = Telephone number
 * -  MAC address = Wi-Fi information
 * -  ANDROID_ID
 * -  Private assigned ID
 */
public class InstallationId {
    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    /**
     * Generate a unique ID and save it locally
     * @return the stored installation ID
     */
    public synchronized static String getInstallationId(Context context) {
        String sId = null;
        if (sId == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            try {
                if(!installation.exists()) {
                    writeNewUuid(installation);
                }
                sId = readFileText(installation);
            }
            catch(Exception e){
                throw new RuntimeException(e);
            }
        }
        return sId;
    }

    /**
     * Reads the file content toString
     * @param insFile
     * @return
     * @throws java.io.IOException
     */
    private static String readFileText(File insFile) throws IOException {
        final RandomAccessFile file = new RandomAccessFile(insFile, "r");
        final byte[] bytes = new byte[(int) file.length()];
        file.readFully(bytes);
        file.close();
        return new String(bytes);
    }

    /**
     * Generate new UUID
     *
     * @param insFile
     * @throws java.io.IOException
     */
    private static void writeNewUuid(File insFile) throws IOException {
        FileOutputStream out = new FileOutputStream(insFile);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
