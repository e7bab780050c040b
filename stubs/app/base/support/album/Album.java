// Stand-in for the image picker library (Zhihu Matisse) that Album names, which is not served here.
// It opens the platform's document picker for the chosen types; the picked Uris come back to the
// caller's onActivityResult, where obtainResult(Intent) reads them.
package app.base.support.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.base.support.album.engine.impl.AlbumImageEngine;
import app.base.support.album.internal.entity.CaptureConfig;
import com.pelnetro.support.album.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 相册选图：Album.from(this).choose(MimeType.ofImage())...forResult(requestCode)，
 * 结果在 onActivityResult 里用 Album.obtainResult(data) 取得
 */
public final class Album {

    private final Activity activity;
    private final Fragment fragment;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;

    private Album(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Album from(Activity activity) {
        return new Album(activity, null);
    }

    public static Album from(Fragment fragment) {
        return new Album(null, fragment);
    }

    public Album choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * Only whether this exceeds 1 reaches the platform picker, as EXTRA_ALLOW_MULTIPLE. Nothing
     * here caps how many items are picked, unlike Matisse, which stops selection at this count.
     */
    public Album maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    // The settings below shape the library's own grid screen; the platform's picker has its own look
    // and does not offer the camera, so they are accepted and not used.

    public Album showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public Album countable(boolean countable) {
        return this;
    }

    public Album capture(boolean enable) {
        return this;
    }

    public Album captureStrategy(CaptureConfig config) {
        return this;
    }

    public Album gridExpectedSize(int size) {
        return this;
    }

    public Album restrictOrientation(int orientation) {
        return this;
    }

    public Album thumbnailScale(float scale) {
        return this;
    }

    public Album imageEngine(AlbumImageEngine engine) {
        return this;
    }

    public Album showPreview(boolean showPreview) {
        return this;
    }

    /**
     * 打开系统的文件选择页
     */
    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        boolean images = true;
        for (MimeType type : mimeTypes) {
            types.add(type.toString());
            images &= type.toString().startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.size() == 1 ? types.get(0) : images ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 选中的图片（多选时按选择的顺序），没有结果时为空列表
     */
    public static List<Uri> obtainResult(Intent data) {
        // Uris are read from the ClipData, or from the single data Uri the platform picker
        // returns, and a null Intent gives an empty list. Matisse instead reads a list extra that
        // its own screen puts in the result.
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
