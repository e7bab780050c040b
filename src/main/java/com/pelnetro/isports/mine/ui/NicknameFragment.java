/*
 * Lets the user edit their nickname. The field is prefilled from LoginManager, and save trims and
 * checks the input before sending it to the server. When the response reports success, the cached
 * user is updated and the new name goes back to the calling activity as its result. Empty input is
 * stopped locally with a hint and never reaches the server.
 */
package com.pelnetro.isports.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MineNicknameLayoutBinding;
import com.pelnetro.isports.mine.data.entity.User;

import app.config2.BaseCallback;
import project.sports.app.user.login.LoginManager;
import project.sports.app.user.login.LoginApi;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ToastUtils;

import java.io.IOException;

/**
 * Description: 修改昵称界面
 */
public class NicknameFragment extends BindingFragment<MineNicknameLayoutBinding> {

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        String nickname = LoginManager.getInstance().getNickname();
        binding.editName.setText(nickname);
        // Puts the cursor after the prefilled text, so "Tom" places it at 3; a null nickname
        // places it at 0.
        binding.editName.setSelection(nickname != null ? nickname.length() : 0);

        // 保存
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }
    

    private void onSaveClick(View view) {
        saveNicknameInput();
    }

    private void saveNicknameInput() {
        // Because of the trim, input of only spaces counts as empty: "  " becomes "" and shows the
        // hint.
        String nickname = binding.editName.getTextContent().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToastResource(R.string.mine_input_nickname_hint);
            binding.editName.requestFocus();
        } else {
            requestNicknameUpdate(nickname);
        }
    }

    private void requestNicknameUpdate(final String nickname) {
        LoginApi.replaceNickname(getClassName(), nickname, new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall request, @NonNull BaseEntity response) {
                // A received response can still report failure; its error message is shown and the
                // screen stays open.
                if (response.isSuccess()) {
                    NicknameFragment.this.returnNickname(nickname);
                } else {
                    ToastUtils.showToastText(response.getErrmsg());
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall request, @NonNull IOException error) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        });
    }

    private void returnNickname(String nickname) {
        // 保存新昵称
        User user = LoginManager.getInstance().getCurrentUser();
        if (user != null) {
            user.setNickname(nickname);
            LoginManager.getInstance().setCurrentUser(user);
        }

        Activity activity = getActivity();
        // The callback can arrive after the activity has started finishing; then no result is set,
        // though the cached user above has already been updated.
        if (ActivityUtils.isActivityFinishing(activity)) {
            return;
        }

        // 返回修改后的昵称
        Intent data = new Intent();
        // The caller reads the new nickname from the "key_name" extra of the RESULT_OK intent.
        data.putExtra("key_name", nickname);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void initData() {

    }
    
}
