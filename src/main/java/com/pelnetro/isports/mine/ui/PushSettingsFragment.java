/*
 * Shows three push-notification switches and keeps them in step with a local copy in UserPrefs and
 * with the server. On open, the boxes are filled from the local copy, then initData fetches the
 * server values, writes them into the shared params field, saves them locally and redraws. Each
 * tap flips its box, writes 1 (on) or 2 (off) into that same field and sends the whole object.
 * Only a save response reporting success stores it locally. Failed requests are ignored without
 * any message.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MinePushSettingsLayoutBinding;
import com.pelnetro.isports.mine.data.PushSettingsParams;
import com.pelnetro.isports.mine.data.entity.PushSettingsEntity;

import app.config2.BaseCallback;
import project.sports.app.user.login.LoginApi;
import app.login.UserPrefs;
import app.http.RequestCall;

import java.io.IOException;

/**
 * Description: 推送设置界面
 */
public class PushSettingsFragment extends BindingFragment<MinePushSettingsLayoutBinding> {

    /** 参数 */
    private PushSettingsParams params;

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // This runs before any server data arrives; with nothing saved locally, all three boxes
        // start checked.
        updateCheckboxes(getSavedParams());

        // 单击
        binding.checkedAuditResult.setOnClickListener(this::onAuditResultToggle);
        binding.checkedMatchTime.setOnClickListener(this::onMatchTimeToggle);
        binding.checkedVideoReady.setOnClickListener(this::onVideoReadyToggle);
    }
    
    private void onAuditResultToggle(View view) {
        // The box is flipped before it is read, so the value sent matches what is now shown: an
        // unchecked box becomes checked and auditAlert becomes 1.
        binding.checkedAuditResult.toggle();
        PushSettingsParams params = getOrCreateParams();
        params.auditAlert = binding.checkedAuditResult.isChecked() ? 1 : 2;
        saveSettings(params);
    }

    private void onMatchTimeToggle(View view) {
        binding.checkedMatchTime.toggle();
        PushSettingsParams params = getOrCreateParams();
        params.openMatch = binding.checkedMatchTime.isChecked() ? 1 : 2;
        saveSettings(params);
    }

    private void onVideoReadyToggle(View view) {
        binding.checkedVideoReady.toggle();

        PushSettingsParams params = getOrCreateParams();
        params.recordFinish = binding.checkedVideoReady.isChecked() ? 1 : 2;

        saveSettings(params);
    }

    private void saveSettings(final PushSettingsParams params) {
        // The whole params object is sent, so the other two flags go with their current values.
        // Since params is the shared field, the change stays in memory and on screen even if the
        // request fails.
        LoginApi.setPushSettings(getClassName(), params, new BaseCallback<BaseEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall request, @NonNull BaseEntity response) {
                if (response.isSuccess()) {
                    // Only a successful response writes to UserPrefs, so after a failed save the
                    // next opening shows the previously stored values.
                    PushSettingsFragment.this.onSettingsSaved(params);
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall request, @NonNull IOException error) {}
        });
    }

    @Override
    public void initData() {
        loadSettings();
    }

    private void loadSettings() {
        LoginApi.getPushSettings(getClassName(), new BaseCallback<PushSettingsEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall request, @NonNull PushSettingsEntity response) {
                // If getData() returns null, applySettingsData returns early and leaves the boxes
                // and the stored values unchanged.
                PushSettingsFragment.this.onSettingsLoaded(response.getData());
            }

            @Override
            public void onRequestError(@NonNull RequestCall request, @NonNull IOException error) {}
        });
    }

    private void onSettingsLoaded(PushSettingsEntity.PushSettingsData data) {
        applySettingsData(data);
    }
    
    private void onSettingsSaved(PushSettingsParams params) {
        storeParams(params);
    }
    

    private PushSettingsParams getSavedParams() {
        return UserPrefs.getInstance().getPushSettings();
    }

    /**
     * Created once per fragment from the locally saved settings that the boxes show, or with every
     * flag at 1 (on) when none are saved, so untouched flags are sent as they are shown.
     */
    private PushSettingsParams getOrCreateParams() {
        if (params == null) {
            // Each read of the saved settings parses a new object, so it can be kept and changed.
            params = getSavedParams();
        }
        // This is reached when nothing was saved locally. These defaults match the all-checked
        // state that updateCheckboxes shows for null.
        if (params == null) {
            params = new PushSettingsParams();
            params.auditAlert = 1;
            params.openMatch = 1;
            params.recordFinish = 1;
        }
        return params;
    }

    private void storeParams(final PushSettingsParams params) {
        UserPrefs.getInstance().savePushSettings(params);
    }

    private void applySettingsData(PushSettingsEntity.PushSettingsData data) {
        if (data == null) {
            return;
        }

        PushSettingsParams params = getOrCreateParams();
        // The server values replace all three flags in the shared object, so later toggles send
        // the server's values for the flags the user did not touch.
        params.auditAlert = data.getAudit_alert();
        params.openMatch = data.getOpen_match();
        params.recordFinish = data.getRecord_finish();

        storeParams(params);
        updateCheckboxes(params);
    }

    private void updateCheckboxes(PushSettingsParams params) {
        if (params != null) {
            // Only a value of 1 shows as checked; 2, 0 or any other value shows as unchecked.
            binding.checkedAuditResult.setChecked(params.auditAlert == 1);
            binding.checkedMatchTime.setChecked(params.openMatch == 1);
            binding.checkedVideoReady.setChecked(params.recordFinish == 1);
        } else {
            binding.checkedAuditResult.setChecked(true);
            binding.checkedMatchTime.setChecked(true);
            binding.checkedVideoReady.setChecked(true);
        }
    }
    
}
