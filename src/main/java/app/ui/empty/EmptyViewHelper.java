/*
 * Manages a placeholder area and an optional content view. The placeholder's image, text and
 * button are found in the root view by fixed ids, and the content view's id comes from the
 * callback. A ProgressDialog is created on first use. bind must run first: it stores the context,
 * looks up the views and the callback, and gives the placeholder its loading look. Each show state
 * method may swap which of placeholder and content is visible, based on callback.isEmpty(), and
 * then sets the placeholder's image, text and button for that state. Null checks skip any view
 * missing from the layout.
 */
package app.ui.empty;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetro.isports.R;

import app.util.ScreenUtils;

/**
 * 类描述 空页面处理类（加载中，空数据，加载失败）
 */
public class EmptyViewHelper {


    private Context context;
    private View emptyView;
    /**
     * Stays null when there is no callback or it returns View.NO_ID; then the state methods change
     * only the placeholder's look, never visibility.
     */
    private View contentView;
    private ImageView emptyImage;
    private TextView emptyText;
    private Button emptyButton;
    private EmptyCallback callback;
    /**
     * Created on the first showLoadingDialog call and reused afterward; stays null until then, or
     * if creation failed.
     */
    private ProgressDialog loadingDialog;

    private Context getContext() {
        return context;
    }

    private boolean isEmptyData() {
        // Without a callback, the data never counts as empty.
        return callback != null && callback.isEmpty();
    }

    private void showFailedView() {
        setEmptyImage(R.mipmap.app_load_failed_ic);
        setEmptyText(R.string.empty_failed);
        // The failed look is the only one that shows the button, whose taps reach
        // onEmptyButtonClick.
        setEmptyButtonVisible(true);
    }

    private void showEmptyView() {
        setEmptyImage(R.mipmap.app_load_empty_ic);
        setEmptyText(R.string.empty);
        setEmptyButtonVisible(false);
    }

    private void showLoadingView() {
        setEmptyImage(R.mipmap.app_loading_ic);
        setEmptyText(R.string.empty_load);
        setEmptyButtonVisible(false);
    }


    public View getEmptyView() {
        return emptyView;
    }

    public void dismissLoading() {
        // Does nothing if no dialog was ever created or it is not showing; the dialog object is
        // kept for reuse.
        final ProgressDialog dialog = loadingDialog;
        if (dialog == null) return;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * getContentViewId returns -1 when there is no content view to toggle.
     */
    public interface EmptyCallback {

        /**
         * 获取内容控件ID
         */
        int getContentViewId();

        /**
         * 是否是空数据
         */
        boolean isEmpty();

        /**
         * 加载失败的监听
         */
        void onLoadFailed();

        /**
         * 点击EmptyButton的监听
         */
        void onEmptyButtonClick();

        /**
         * 隐藏加载框
         */
        void dismissLoadingDialog();

        /**
         * 开始loading的监听
         */
        void onLoadingStarted();

        /**
         * 隐藏loading的监听
         */
        void onContentShown();


        /**
         * 显示加载框
         */
        void showLoadingDialog(boolean cancelable);
    }

    public void bind(Context context, View rootView, final EmptyCallback callback) {
        // A null context or root returns at once, leaving any earlier binding in place.
        if (context == null || rootView == null) return;
        this.context = context;


        emptyView = rootView.findViewById(R.id.empty_view);
        emptyImage = rootView.findViewById(R.id.iv_empty_view);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyButton = rootView.findViewById(R.id.btn_empty);

        this.callback = callback;

        if (callback != null) {
            int contentId = callback.getContentViewId();
            if (contentId != View.NO_ID) {
                contentView = rootView.findViewById(contentId);
            }
        }
        // Sets only the loading image, text and hidden button; the visibility of placeholder and
        // content is left as the layout has it.
        showLoadingView();

        if (emptyButton != null) {
            // The listener uses the callback passed to this bind call, so a null callback makes
            // taps do nothing.
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onEmptyButtonClick();
                    }
                }
            });
        }

    }


    /**
     * 设置占位图
     */
    public void setEmptyImage(int resId) {
        // A resId of -1 leaves the current image unchanged.
        if (emptyImage != null && resId != -1) {
            emptyImage.setImageResource(resId);
        }
    }


    /**
     * 设置按钮显示隐藏
     */
    public void setEmptyButtonVisible(boolean visible) {
        if (emptyButton != null) {
            emptyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置提示文字
     */
    public void setEmptyText(int resId) {
        if (emptyText != null) {
            emptyText.setText(resId);
        }
    }


    /**
     * 显示错误视图
     */
    public void showFailedState() {
        // The swap happens only for empty data. Example: with isEmpty() false, content keeps its
        // visibility, and only the placeholder's look changes to failed.
        if (isEmptyData() && emptyView != null && contentView != null) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        showFailedView();
    }

    /**
     * 显示空视图
     */
    public void showEmptyState() {
        if (emptyView != null && contentView != null) {
            // The only state method that can switch back to the content view, which it does when
            // isEmpty() is false.
            if (isEmptyData()) {
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
        showEmptyView();
    }


    /**
     * 显示加载视图
     */
    public void showLoadingState() {
        // As in the failed state, the swap happens only for empty data.
        if (isEmptyData() && emptyView != null && contentView != null) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        showLoadingView();
    }



    public void showLoadingDialog(boolean cancelable) {
        // Called off the main thread, it returns silently and shows nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) return;

        if (loadingDialog == null) {
            try {
                loadingDialog = new ProgressDialog(getContext());
            } catch (Exception e) {
                // The trace is printed and the field stays null, so no dialog appears; the next
                // call tries to create it again.
                e.printStackTrace();
            }
        }
        // A dialog that is already showing is left as it is, so a new cancelable value is not
        // applied until it is shown again.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // Uses the same string as the placeholder's loading text.
            loadingDialog.setMessage(ScreenUtils.getAppResources().getString(R.string.empty_load));
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(cancelable);
            // Touches outside never cancel the dialog; cancelling with back follows the cancelable
            // argument.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            loadingDialog.show();
        }
    }
}
