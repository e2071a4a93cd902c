// Replacement for PixelShot (not served here): draws a view into a bitmap, writes it as a PNG
// under the app's external Pictures folder and reports the file's path, or the failure.
package com.muddzdev.pixelshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PixelShot {

    public interface PixelShotListener {
        void onPixelShotSuccess(String path);

        void onPixelShotFailed();
    }

    private final View view;
    private PixelShotListener listener;

    private PixelShot(View view) {
        this.view = view;
    }

    public static PixelShot of(View view) {
        return new PixelShot(view);
    }

    public PixelShot setResultListener(PixelShotListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes the file on the calling thread and calls the listener before returning, whereas
     * PixelShot saves in the background.
     */
    public void save() {
        File dir = view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            listener.onPixelShotFailed();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, "PixelShot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onPixelShotFailed();
            return;
        }
        listener.onPixelShotSuccess(file.getAbsolutePath());
    }
}
