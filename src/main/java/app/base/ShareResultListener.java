/*
 * Base for ShareHelper callbacks that shows a string-resource toast at each share stage (loading,
 * cancelled, failed, succeeded), whatever the platformId; subclasses override stages and call
 * super to keep the toast.
 */
package app.base;

import com.pelnetro.isports.R;

import app.share.ShareHelper;
import app.util.ToastUtils;

public abstract class ShareResultListener implements ShareHelper.ShareResultListener {

    @Override
    public void onStart(int platformId) {
        ToastUtils.showToastResource(R.string.share_loading);
    }

    @Override
    public void onCancel(int platformId) {
        ToastUtils.showToastResource(R.string.share_cancel);
    }

    @Override
    public void onError(int platformId) {
        ToastUtils.showToastResource(R.string.share_failed);
    }

    @Override
    public void onResult(int platformId) {
        ToastUtils.showToastResource(R.string.share_success);
    }
}
