package the.sanmobapps.android.civilcompletegateexam.Helpers;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class FileDecryptor {

    Context contxt;

    /**
     * Absolute path of the last plaintext file written; it stays null until a decrypt method
     * reaches its end, and deleteFile reads it.
     */
    String urlFileName = null;
    public FileDecryptor(Context contxt) {
        this.contxt = contxt;
    }

    AssetManager assetmanager;


    private static FileInputStream inFile;
    private static FileOutputStream outFile;


    /**
     * Creates one directory level under getFilesDir, so "papers" gives <filesDir>/papers; mkdir
     * creates no missing parents, and its false result on failure is ignored.
     */
    public void createDirectory(String DirectoryName) {
        File direct = new File(contxt.getFilesDir().getPath() + File.separator +  DirectoryName);
        if(!direct.exists()) {
            direct.mkdir();}
    }


    /**
     * For inFileName "q1.html" it reads asset "q1.html.des" and writes <filesDir>/q1.html; if the
     * name has a folder part, that folder must exist first or createNewFile throws IOException.
     */
    public String decryptFile(String inFileName) throws Exception {
        assetmanager = contxt.getAssets();
        InputStream inFile = assetmanager.open(inFileName  + ".des");
        File outFileName = new File(contxt.getFilesDir().getPath().toString()  + File.separator + inFileName);
        Log.d("*******FileName******", contxt.getFilesDir().getPath().toString()  + File.separator+ inFileName);

        // createNewFile returns false for an existing file; the FileOutputStream then truncates
        // it, so an earlier output is overwritten.
        outFileName.createNewFile();
        OutputStream out = new FileOutputStream(outFileName);
        Log.d("*******FileName******",  "INSIDE");
        String password = "PBE_PASSWORD_PLACEHOLDER";
        Log.d("*******FileName******",  "OUTSIDE");
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
        SecretKey key = keyFactory.generateSecret(pbeKeySpec);
        // the first 8 bytes of the encrypted file are the salt
        byte[] salt = new byte[8];
        // The salt and the iteration count must match those used when the file was encrypted, or
        // the derived key differs and doFinal fails.
        inFile.read(salt);
        PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt,100);
        Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(Cipher.DECRYPT_MODE,key,pbeParamSpec);
        byte[] input = new byte[64];
        byte[] output;
        int bytesRead;
        // Ciphertext is fed in 64-byte chunks; update may return null or fewer bytes because DES
        // works in 8-byte blocks and the cipher holds back the last block until doFinal.
        while ((bytesRead = inFile.read(input)) != -1) {
            Log.d("ORG_HTML_DATA",input.toString());
            output = cipher.update(input, 0 , bytesRead);
            if (output != null) {
                out.write(output);
                Log.d("OUT_HTML_DATA", output.toString());
            }
        }
        // doFinal decrypts the held-back block and strips its padding; a wrong key or damaged data
        // makes it throw, and the exception reaches the caller.
        output = cipher.doFinal();
        if (output != null) {
            out.write(output);
            Log.d("CIPHER_HTML_DATA", output.toString());
        }
        inFile.close();
        out.flush();
        out.close();
        // Set only after all output is written, so a failed decrypt keeps the previous path.
        urlFileName = contxt.getFilesDir().getPath().toString()  + File.separator + inFileName;
        return "file:///" + contxt.getFilesDir().getPath().toString() + File.separator + inFileName ;


    }
    /**
     * Removes the file at urlFileName; before any successful decrypt that field is null and new
     * File(null) throws NullPointerException.
     */
    public void deleteFile( ) {
        Log.d("DELETE_FILE", urlFileName);
        File outFileName = new File(urlFileName);
        outFileName.delete();
    }

    public String decryptFileFromZip(String inFileName) throws Exception {
        assetmanager = contxt.getAssets();
        String archive = "file:///android_asset/";
        // The entry looked up is "<name>.des", and the archive string is only logged. When the
        // entry is absent, loadzip returns an empty name, which is passed on to openFileInput as
        // is.
        String inFileNameTemp = loadzip(archive, assetmanager.open("archive.zip"), inFileName + ".des");
        Log.d("FileName123", inFileNameTemp);
        InputStream inFile = contxt.openFileInput(inFileNameTemp);
        Log.d("*******inFileName******",  inFileName);
        File outFileName = new File(contxt.getFilesDir().getPath().toString()  + File.separator + inFileName);
        Log.d("*******FileName******", contxt.getFilesDir().getPath().toString()  + File.separator+ inFileName);

        outFileName.createNewFile();
        OutputStream out = new FileOutputStream(outFileName);
        Log.d("*******FileName******",  "INSIDE");
        String password = "PBE_PASSWORD_PLACEHOLDER";
        Log.d("*******FileName******",  "OUTSIDE");
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
        SecretKey key = keyFactory.generateSecret(pbeKeySpec);
        // the first 8 bytes of the encrypted file are the salt
        byte[] salt = new byte[8];
        inFile.read(salt);
        PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt,100);
        Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(Cipher.DECRYPT_MODE,key,pbeParamSpec);
        byte[] input = new byte[64];
        byte[] output;
        int bytesRead;
        while ((bytesRead = inFile.read(input)) != -1) {
            Log.d("ORG_HTML_DATA",input.toString());
            output = cipher.update(input, 0 , bytesRead);
            if (output != null) {
                out.write(output);
                Log.d("OUT_HTML_DATA", output.toString());
            }
        }
        output = cipher.doFinal();
        if (output != null) {
            out.write(output);
            Log.d("CIPHER_HTML_DATA", output.toString());
        }
        inFile.close();
        out.flush();
        out.close();
        urlFileName = contxt.getFilesDir().getPath().toString()  + File.separator + inFileName;
        Log.d("urlFileName", urlFileName);
        return "file:///" + contxt.getFilesDir().getPath().toString() + File.separator + inFileName ;

    }
    private String loadzip (String archive, InputStream is, String filename) throws IOException {
        // copies the matching zip entry into the app's private files and returns its name, or "" if absent

        Log.d("archive folder", archive);
        Log.d("archive filename", filename);
        // Name matching is exact and case-sensitive, and the first matching entry wins; an entry
        // name containing a path separator is rejected by openFileOutput.
        ZipInputStream zin = new ZipInputStream(is);
        ZipEntry ze = null;
        while ((ze = zin.getNextEntry()) != null) {
            if(filename.compareTo(ze.getName()) == 0) {
                FileOutputStream out = contxt.openFileOutput(ze.getName(), Context.MODE_PRIVATE);

                int size;
                byte[] buffer = new byte[1024];
                // ZipInputStream.read returns -1 at the end of the current entry, which ends this
                // copy loop.
                while ((size = zin.read(buffer)) > 0) {
                    out.write(buffer, 0, size);
                }

                return ze.getName();
            }
            // Skips the unread rest of a non-matching entry before moving to the next one.
            zin.closeEntry();
        }
        return "";
    }

}
