/*
 * Loads the image from the incoming Uri at a reduced size, shows it in the crop view, and on
 * confirm writes the cropped square as a JPEG in the cache directory. Every failure finishes with
 * RESULT_CLIP_FAILED, while cancel finishes without setting a result.
 */
package com.pelnetro.isports.view.clip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.databinding.ImageAlbumClipLayoutBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片裁剪：读取 key_source（图片 Uri），裁剪为正方形后写入缓存文件，
 * 以 key_result 返回文件路径；读取或保存失败时返回结果码 256。
 */
public class ImageClipActivity extends BindingActivity<ImageAlbumClipLayoutBinding> {

    /** 裁剪失败结果码 */
    public static final int RESULT_CLIP_FAILED = 256;

    /** 解码图片的最大边长 */
    private static final int MAX_SIZE = 2048;

    @Override
    public void initContent(Bundle savedInstanceState) {
        binding.btnOk.setOnClickListener(this::onOkClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);

        // A missing extra or an image that cannot be decoded finishes the activity at once with
        // the failure code.
        Uri source = getIntent().getParcelableExtra("key_source");
        Bitmap bitmap = source == null ? null : decode(source);
        if (bitmap == null) {
            setResult(RESULT_CLIP_FAILED);
            finish();
            return;
        }
        binding.clipView.setImageBitmap(bitmap);
    }

    @Override
    public void initData() {
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = 1;
            // Doubles the sample size until the longer side fits. Example: a 4000 by 3000 image
            // has 4000 > 2048 at size 1 and 2000 at size 2, so it is decoded at 2000 by 1500.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // The stream is opened again because the first pass has already consumed the earlier
            // one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable or permission-denied Uri gives null, which initContent turns into the
            // failure result.
            return null;
        }
    }

    private void onOkClick(View v) {
        Bitmap bitmap = binding.clipView.clip();
        if (bitmap == null) {
            setResult(RESULT_CLIP_FAILED);
            finish();
            return;
        }
        // A millisecond timestamp in the name gives each crop its own file.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the clip has no transparency to lose, because clip paints a
            // white background first.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CLIP_FAILED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("key_result", file.getAbsolutePath()));
        finish();
    }

    private void onCancelClick(View v) {
        // Nothing is passed to setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }
}
