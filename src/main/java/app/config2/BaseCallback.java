/*
 * Request callback that drives an empty-state helper through a request: the constructor reports
 * loading at once; failure runs the subclass handler, then shows the failed state; success logs
 * the user out when the entity reports not logged in, runs the subclass handler, then shows
 * content. Each UI step is skipped when no callback was given. The static ignored instance does
 * nothing in either case, for requests whose result is not needed.
 */
package app.config2;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.data.entity.BaseEntity;

import app.http.BaseResponse;
import app.http.FormRequest;
import app.http.RequestCall;
import project.sports.app.user.login.LoginManager;
import app.ui.empty.EmptyViewHelper;

import java.io.IOException;

/**
 * Base Callback
 */
public abstract class BaseCallback<T extends BaseResponse> extends FormRequest<T> {
    /**
     * Ignored
     */
    public static final FormRequest<BaseEntity> ignored = new FormRequest<BaseEntity>() {
        @Override
        public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

        }

        @Override
        public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

        }
    };

    /**
     * Callback
     */
    private final EmptyViewHelper.EmptyCallback callback;

    /**
     * Show Button
     */
    private final boolean showButtonOnLoading;

    /**
     * Base Callback
     */
    public BaseCallback(EmptyViewHelper.EmptyCallback callback) {
        this(callback, false);
    }

    /**
     * Base Callback
     */
    public BaseCallback(EmptyViewHelper.EmptyCallback callback, boolean showButtonOnLoading) {
        this.callback = callback;
        this.showButtonOnLoading = showButtonOnLoading;
        // Runs from the constructor, so the loading state starts when this object is created, not
        // when the request is sent.
        startLoading();
    }

    /**
     * 请求失败
     */
    public abstract void onRequestError(@NonNull RequestCall call, @NonNull IOException e);

    /**
     * 请求成功
     */
    public abstract void onRequestSuccess(@NonNull RequestCall call, @NonNull T entity);

    @Override
    public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
        // The subclass handler runs first; the failed state and the dialog dismissal follow.
        onRequestError(call, e);
        showFailedState();
    }

    @Override
    public void onSuccess(@NonNull RequestCall call, @NonNull T entity) {
        if (entity instanceof BaseEntity) {
            // Only BaseEntity responses are checked; logout runs before onRequestSuccess, so the
            // subclass handler already sees the logged-out state.
            if (((BaseEntity) entity).isNotLogin()) {
                LoginManager.getInstance().logout();
            }
        }
        onRequestSuccess(call, entity);
        showContent();
    }

    /**
     * 请求失败后的状态处理
     */
    public void showFailedState() {
        if (callback != null) {
            callback.onLoadFailed();
            // The loading dialog is dismissed on failure even if it was never shown.
            callback.dismissLoadingDialog();
        }
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        if (callback != null) {
            callback.onLoadingStarted();
            if (showButtonOnLoading) {
                // The dialog is shown only when the flag was set through the two-argument
                // constructor.
                callback.showLoadingDialog(true);
            }
        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        if (callback != null) {
            callback.onContentShown();
            // Dismissed on success as well, so both outcomes end with the dialog closed.
            callback.dismissLoadingDialog();
        }
    }
}
