/*
 * Every helper funnels into loadRounded, which builds one Glide request bound to the view. The
 * scale type picks a matching crop, and circle or a corner radius adds a second transformation.
 * One placeholder covers loading, error and a null url.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 基于 Glide 的图片加载。占位图在加载中与失败时显示；circle 为 true 时裁成圆形。
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url, @DrawableRes int placeholder, ImageView.ScaleType scaleType,
                            @Nullable RequestListener<Drawable> listener, boolean circle) {
        // Radius 0 and margin 0 mean no rounding, leaving only the scale-type crop or the circle.
        loadRounded(view, url, placeholder, scaleType, 0, 0, RoundedCornersTransformation.CornerType.ALL, listener, circle);
    }

    /**
     * 四角同为 radius（px）的圆角
     */
    public static void load(ImageView view, String url, @DrawableRes int placeholder, ImageView.ScaleType scaleType,
                            int radius, @Nullable RequestListener<Drawable> listener, boolean circle) {
        // Margin 0 with all four corners rounded.
        loadRounded(view, url, placeholder, scaleType, radius, 0, RoundedCornersTransformation.CornerType.ALL, listener, circle);
    }

    /**
     * 指定圆角（px）、边距与圆角位置；radius 为 0 时不做圆角
     */
    public static void loadRounded(ImageView view, String url, @DrawableRes int placeholder, ImageView.ScaleType scaleType,
                                   int radius, int margin, RoundedCornersTransformation.CornerType cornerType,
                                   @Nullable RequestListener<Drawable> listener, boolean circle) {
        // A null view makes the call a silent no-op.
        if (view == null) {
            return;
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Calling transform replaces the crop Glide would otherwise derive from the view's scale
        // type, so the matching crop is added first; other scale types add none.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            transformations.add(new CenterInside());
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            transformations.add(new FitCenter());
        }
        // Circle wins over radius, e.g. circle true with radius 8 gives only CircleCrop. The crop
        // comes before rounding, so corners are cut on the final frame.
        if (circle) {
            transformations.add(new CircleCrop());
        } else if (radius > 0) {
            transformations.add(new RoundedCornersTransformation(radius, margin, cornerType));
        }

        // The request manager comes from the view, tying the load to the lifecycle of the screen
        // that holds it.
        RequestBuilder<Drawable> request = ImageCacheManager.getGlide(view.getContext())
                .getRequestManagerRetriever().get(view)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .listener(listener);
        // With no transformations, nothing is set, so Glide keeps its own scale-type handling.
        if (!transformations.isEmpty()) {
            request = request.transform(new MultiTransformation<>(transformations));
        }
        request.into(view);
    }
}
