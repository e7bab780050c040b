/*
 * Shows and edits the signed-in user's profile. The cached user from LoginManager fills the avatar
 * and nickname and wires every click, while requestUserInfo fetches the remaining fields from the
 * server for fillViews to write into the labels. Picker, birthday and intro edits update their
 * label and copy the value into profileForm, which is created lazily and only sent when Save is
 * pressed; nickname and avatar changes bypass it. Avatar changes either flow from the album
 * through the clip screen to an upload, or arrive as an EventBus message with code 8195, and both
 * paths end in updateAvatar.
 */
package com.pelnetro.isports.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.databinding.MineUserInfoLayoutBinding;
import com.pelnetro.isports.mine.data.entity.User;
import com.pelnetro.isports.mine.data.entity.UserDataEntity;
import com.pelnetro.isports.mine.ui.popup.UserAvatarMenuPopup;
import com.pelnetro.isports.view.clip.ImageClipActivity;
import com.pelnetro.support.album.MimeType;
import com.pelnetro.support.timepicker.TimePickerPanel;
import com.pelnetro.support.timepicker.Type;

import app.config2.BaseCallback;
import app.base.AppConfig;
import app.upload.CosUploader;
import app.upload.UploadRequest;
import project.sports.app.user.login.LoginManager;
import com.pelnetro.isports.mine.data.UserInfoParams;
import project.sports.app.user.login.LoginApi;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.image.ImageLoader;
import app.http.RequestCall;
import app.base.support.album.Album;
import app.base.support.album.internal.entity.CaptureConfig;
import app.base.support.album.engine.impl.AlbumImageEngine;
import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.FileUtils;
import app.util.ScreenUtils;
import app.util.HashUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.hjq.permissions.XXPermissions;
import app.mine.permission.UserInfoPermissionCallback;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserInfoFragment extends BindingFragment<MineUserInfoLayoutBinding> {

    /**
     * The three request codes separate the results that reach onActivityResult: album pick, image
     * clip and nickname edit.
     */
    private static final int REQUEST_CODE_IMAGE_PICKER = 258;
    private static final int REQUEST_CLIP = 260;
    private static final int REQUEST_CODE_NICKNAME = 513;

    /**
     * Null until some field is edited, and saveProfile treats null as nothing to submit. Edits
     * write through ensureProfileForm, so they all land in this one instance.
     */
    private UserInfoParams profileForm;

    @Override
    public void initData() {
        // The response arrives asynchronously and is written into the labels by fillViews.
        requestUserInfo();
    }

    @Override public void initViews(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so avatar events reach the fragment for
        // its whole lifetime.
        EventBusFacade.register(this);
        // Caps the intro at 20 characters, the same maximum the counter displays.
        binding.editIntro.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        binding.editIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter gets the current length and 20 as format arguments, e.g. 7 typed
                // characters give 7 and 20.
                binding.tvInputCount.setText(ScreenUtils.getAppResources().getString(R.string.mine_user_intro_count_str,s.length(),20));
                // Any text change creates profileForm, including fillViews setting the server's
                // intro. After the intro is loaded, Save therefore submits the form instead of
                // only closing the screen.
                ensureProfileForm().intro = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Uses the locally cached user rather than the server copy. With no current user,
        // initUserInfoViews returns before wiring any click listener.
        initUserInfoViews(LoginManager.getInstance().getCurrentUser());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick moves on to clipping. A cancelled pick matches none of the
        // checks below and does nothing.
        if (REQUEST_CODE_IMAGE_PICKER == requestCode && resultCode == Activity.RESULT_OK) {
            handlePickResult(data);
            return;
        }
        // The clip result is passed on for every result code, so handleCropResult can also report
        // a clip failure.
        if (REQUEST_CLIP == requestCode) {
            handleCropResult(data, resultCode);
            return;
        }
        if (REQUEST_CODE_NICKNAME == requestCode && resultCode == Activity.RESULT_OK) {
            // The editor returns the new name under key_name. Only the label changes here;
            // profileForm is not touched.
            String nickname = data.getStringExtra("key_name");
            binding.tvNickname.setText(nickname);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusFacade.unregister(this);
    }

    @Subscribe
    public void onEventReceive(EventMessage event) {
        // Only code 8195 is handled, and an empty URL is dropped before any image load or request.
        if (8195 == event.getCode()) {
            String selectedAvatarUrl = event.getMessage();
            if (TextUtils.isEmpty(selectedAvatarUrl)) {
                return;
            }
            // Shows the new avatar at once, before the server has confirmed it.
            ImageLoader.load(binding.ivAvatar, selectedAvatarUrl, R.mipmap.user_avatar_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
            updateAvatar(selectedAvatarUrl);
        }
    }

    /**
     * Opens the picker only when every requested permission was granted; otherwise nothing happens
     * and no message is shown.
     */
    public void onPermissionResult(List<String> permissions, boolean isAllGranted) {
        if (isAllGranted) {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        // Single-image picker with camera capture. Captured photos are shared through a
        // fileprovider authority built from this app's package name.
        Album.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureConfig(false, AppConfig.getInstance().getContext().getPackageName() + ".fileprovider"))
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.ui_240px))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new AlbumImageEngine())
                .showPreview(true)
                .forResult(REQUEST_CODE_IMAGE_PICKER);
    }

    /**
     * Only the first URI is used, since maxSelectable is 1. It is passed to ImageClipActivity
     * under key_source, and the clipped path comes back with REQUEST_CLIP.
     */
    private void handlePickResult(Intent data) {
        List<Uri> selected = Album.obtainResult(data);
        if (null == selected || selected.isEmpty()) {
            return;
        }
        Uri uri = selected.get(0);
        if (null == uri) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("key_source", uri);
        ActivityUtils.startActivityForResult(this, ImageClipActivity.class, REQUEST_CLIP, extras);
    }

    private void handleCropResult(Intent data, int resultCode) {
        // RESULT_OK carries the clipped file path under key_result. RESULT_CLIP_FAILED shows a
        // toast, and any other code, such as a cancel, is ignored.
        if (Activity.RESULT_OK == resultCode) {
            String clippedPath = data.getStringExtra("key_result");
            if (TextUtils.isEmpty(clippedPath)) {
                return;
            }
            ImageLoader.load(binding.ivAvatar, clippedPath, R.mipmap.user_avatar_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
            // The preview is updated before the upload starts; the server avatar changes only
            // after the upload's success callback.
            uploadAvatar(clippedPath);
        } else if (ImageClipActivity.RESULT_CLIP_FAILED == resultCode) {
            ToastUtils.showToastResource(R.string.crop_failed);
        }
    }

    // Uploads the clipped image, removes the local file and then saves the uploaded url as avatar
    private void uploadAvatar(String localPath) {
        // The object name is a hash of the current time, so each upload gets a fresh key. The .jpg
        // suffix is fixed.
        UploadRequest request = UploadRequest.create("team", HashUtils.hash("" + System.currentTimeMillis()))
                .setFilePath(localPath)
                .setSuffix(".jpg");
        CosUploader.getInstance().upload(AppConfig.getInstance().getContext(), request, new CosUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // Both steps run only in onSuccess. The clipped file is removed once its uploaded
                // copy has a URL.
                FileUtils.deleteFile(localPath);
                updateAvatar(url);
            }
        });
    }

    /**
     * Callers pass either the uploaded URL or the event message.
     */
    private void updateAvatar(String avatarUrl) {
        // Only a result whose isSuccess is true updates the cached user. The modified user is
        // written back through setCurrentUser, so later reads of LoginManager's current user
        // return the new avatar.
        LoginApi.replaceAvatar(getClassName(), avatarUrl, new BaseCallback<BaseEntity>(this) {

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                if (!result.isSuccess()) {
                    return;
                }
                User currentUser = LoginManager.getInstance().getCurrentUser();
                if (null != currentUser) {
                    currentUser.setAvatar(avatarUrl);
                    LoginManager.getInstance().setCurrentUser(currentUser);
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
            }

        });
    }

    private void onAvatarClick(View view) {
        showAvatarOptions();
    }

    private void showAvatarOptions() {
        // Rapid repeat taps are dropped, so only one popup opens.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        // Album leads to the permission check and the image picker, Default opens the avatar
        // selection page, and cancel does nothing.
        UserAvatarMenuPopup optionPopup = new UserAvatarMenuPopup(getActivity());
        optionPopup.setMenuListener(new UserAvatarMenuPopup.MenuListener() {
            @Override
            public void onAlbumSelected(PopupWindow popupWindow) {
                requestPickPermission();
            }

            @Override
            public void onDefaultSelected(PopupWindow popupWindow) {
                openAvatarSelectPage();
            }

            @Override
            public void onCancel(PopupWindow popupWindow) {

            }
        });
        optionPopup.showAtBottom(binding.getRoot());
    }

    private void requestPickPermission() {
        // Both storage permissions are needed; if they are already granted, the picker opens
        // without a prompt.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (XXPermissions.isGranted(getActivity(), permissions)) {
            openImagePicker();
            return;
        }
        // Otherwise both permissions are requested, and the outcome goes to
        // UserInfoPermissionCallback, which is given this fragment.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new UserInfoPermissionCallback(this));
    }

    private void openAvatarSelectPage() {
        // Opens the avatar selection page inside a ContainerActivity titled with
        // mine_avatar_select, without a request code.
        ActivityUtils.startContainer(getActivity(), UserAvatarSelectFragment.class, ContainerActivity.class, ScreenUtils.getAppResources().getString(R.string.mine_avatar_select));
    }

    private void requestUserInfo() {
        // On success the nested data goes to fillViews. Request errors leave the labels as they
        // were.
        LoginApi.fetchUserDetail(getClassName(), new BaseCallback<UserDataEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserDataEntity result) {
                fillViews(result.getData());
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
            }
        });
    }

    private void fillViews(UserDataEntity.UserData userData) {
        // Fields are filled one by one. A missing or out-of-range value leaves its label untouched
        // rather than clearing it.
        if (null == userData) {
            return;
        }
        String birthday = userData.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The server sends a date and time, but only the date part is shown, e.g. 1990-05-01
            // 08:00:00 becomes 1990-05-01.
            birthday = TimeUtils.convertDateFormatChinese(birthday, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            binding.tvBirthday.setText(birthday);
        }
        int gender = userData.getGender();
        // Gender code 1 is male and 2 is female. These are the codes showGenderPicker writes as
        // index plus one; any other value keeps the label's default.
        if (1 == gender) {
            binding.tvGender.setText(R.string.mine_gender_male);
        } else if (2 == gender) {
            binding.tvGender.setText(R.string.mine_gender_female);
        }
        int height = userData.getHeight();
        // Zero or a negative value means the field is not set. A set value is shown with its unit,
        // e.g. 175 followed by the stature unit.
        if (height > 0) {
            String selectedHeightName = height + ScreenUtils.getAppResources().getString(R.string.mine_stature_unit);
            binding.tvHeight.setText(selectedHeightName);
        }
        int weight = userData.getWeight();
        if (weight > 0) {
            String selectedWeightName = weight + ScreenUtils.getAppResources().getString(R.string.mine_weight_unit);
            binding.tvWeight.setText(selectedWeightName);
        }
        int ballAge = userData.getBall_age();
        if (ballAge > 0) {
            String selectedBallAgeName = ballAge + ScreenUtils.getAppResources().getString(R.string.mine_football_age_unit);
            binding.tvBallAge.setText(selectedBallAgeName);
        }
        String position = userData.getPosition();
        if (!TextUtils.isEmpty(position)) {
            binding.tvPosition.setText(position);
        }
        int foot = userData.getFoot();
        // Foot codes are 1 left, 2 right and 3 both, the same codes showFootPicker stores as index
        // plus one.
        if (1 == foot) {
            binding.tvFoot.setText(R.string.mine_foot_left);
        } else if (2 == foot) {
            binding.tvFoot.setText(R.string.mine_foot_right);
        } else if (3 == foot) {
            binding.tvFoot.setText(R.string.mine_foot_double);
        }
        String intro = userData.getIntro();
        // Unlike the other fields, this is written unconditionally, so a missing intro clears the
        // box.
        binding.editIntro.setText(intro);
    }

    private void initUserInfoViews(User userInfo) {
        if (null == userInfo) {
            return;
        }
        binding.layoutContent.setOnClickListener(ClickUtils::ignoreClick);
        ImageLoader.load(binding.ivAvatar, userInfo.getAvatar(), R.mipmap.user_avatar_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        binding.tvNickname.setText(userInfo.getNickname());
        // Field rows only become clickable here, once a current user is known.
        binding.layoutAvatar.setOnClickListener(this::onAvatarClick);
        binding.tvNickname.setOnClickListener(this::onNicknameClick);
        binding.tvBirthday.setOnClickListener(this::onBirthdayClick);
        binding.tvGender.setOnClickListener(this::onGenderClick);
        binding.tvHeight.setOnClickListener(this::onHeightClick);
        binding.tvWeight.setOnClickListener(this::onWeightClick);
        binding.tvBallAge.setOnClickListener(this::onBallAgeClick);
        binding.tvPosition.setOnClickListener(this::onPositionClick);
        binding.tvFoot.setOnClickListener(this::onFootClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onNicknameClick(View view) {
        openNicknameEditor();
    }

    private void openNicknameEditor() {
        // The editor gets no arguments; its result comes back under REQUEST_CODE_NICKNAME.
        Bundle params = null;
        ActivityUtils.startContainerForResult(this, NicknameFragment.class, ContainerActivity.class,
                ScreenUtils.getAppResources().getString(R.string.mine_nickname_modify), params, REQUEST_CODE_NICKNAME);
    }

    private void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    private void onGenderClick(View view) {
        showGenderPicker();
    }

    private void onHeightClick(View view) {
        showStaturePicker();
    }

    private void onWeightClick(View view) {
        showWeightPicker();
    }

    private void onBallAgeClick(View view) {
        showBallAgePicker();
    }

    private void onPositionClick(View view) {
        showPositionPicker();
    }

    private void onFootClick(View view) {
        showFootPicker();
    }

    private void showFootPicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_preferred_foot_select_hint);
        // Options come from a resource array. The chosen index is stored as index plus one, so
        // index 0 becomes code 1.
        String[] footStrs = ScreenUtils.getAppResources().getStringArray(R.array.user_foot_arrays);
        ArrayList<String> options = new ArrayList<>(Arrays.asList(footStrs));
        showPicker(title, options, (selectedPosition, selectedName) -> {
            binding.tvFoot.setText(selectedName);
            ensureProfileForm().foot = selectedPosition + 1;
        });
    }

    private void showPositionPicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_course_position_select_hint);
        String[] positionStrs = ScreenUtils.getAppResources().getStringArray(R.array.user_position_arrays);
        ArrayList<String> options = new ArrayList<>(Arrays.asList(positionStrs));
        showPicker(title, options, (selectedPosition, selectedName) -> {
            binding.tvPosition.setText(selectedName);
            // Position is stored as the displayed text itself, not as a code. fillViews likewise
            // shows the server's position as plain text.
            ensureProfileForm().position = selectedName;
        });
    }

    private void showBallAgePicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_football_age_select_hint);
        ArrayList<String> options = new ArrayList<>();
        int ballAge = 1;
        String unit = ScreenUtils.getAppResources().getString(R.string.mine_football_age_unit);
        // Builds 30 options, 1 to 30 with the unit appended. Index 0 maps back to 1 and index 29
        // to 30.
        for (; ballAge <= 30; ++ballAge) {
            options.add(ballAge + unit);
        }
        showPicker(title, options, (position, value) -> {
            binding.tvBallAge.setText(value);
            ensureProfileForm().ballAge = position + 1;
        });
    }

    private void showBirthdayPicker() {
        // Applies the same finishing and double-click guards as showPicker, since this panel does
        // not go through showPicker.
        if (ActivityUtils.isActivityFinishing(getActivity())) {
            return;
        }
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        long now = TimeUtils.getCorrectedTimeMillis();
        final @ColorInt int primaryColor = ScreenUtils.getAppResources().getColor(R.color.gray_color);
        final @ColorInt int pointColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);
        final @ColorInt int titleColor = ScreenUtils.getAppResources().getColor(R.color.black_color);
        // Preselects a date about 21 years ago; the earliest selectable date is about 81 years ago
        TimePickerPanel timePickerPanel = new TimePickerPanel.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleText(ScreenUtils.getAppResources().getText(R.string.mine_date_of_birth_select_hint))
                .setCancelText(ScreenUtils.getAppResources().getText(R.string.cancel))
                .setConfirmText(ScreenUtils.getAppResources().getText(R.string.ok))
                .setCyclic(false)
                .setCurrentMillis(now - 662256000000L)
                .setMinMillis(now - 2554416000000L)
                .setMaxMillis(now)
                .setUnitLabels("年", "月", "日", "", "")
                .setBackgroundColor(ScreenUtils.getAppResources().getColor(R.color.white))
                .setCancelTextColor(primaryColor)
                .setConfirmTextColor(pointColor)
                .setTitleTextColor(titleColor)
                .setNormalItemTextColor(primaryColor)
                .setSelectedItemTextColor(pointColor)
                .setItemTextSize(ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_text_26px))
                .setCallback(this::onBirthdaySelected)
                .build();
        // Uses the same tag_picker tag as the list pickers.
        timePickerPanel.show(getChildFragmentManager(), "tag_picker");
    }

    private void onBirthdaySelected(TimePickerPanel panel, long millis) {
        // Uses the same yyyy-MM-dd form the label shows for server dates, and stores that string
        // in the form.
        String birthday = TimeUtils.formatDateChinese(millis, "yyyy-MM-dd");
        binding.tvBirthday.setText(birthday);
        ensureProfileForm().birthday = birthday;
    }

    private void showGenderPicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_gender_select_hint);
        String[] genderStrs = ScreenUtils.getAppResources().getStringArray(R.array.user_gender_arrays);
        ArrayList<String> options = new ArrayList<>(Arrays.asList(genderStrs));
        showPicker(title, options, (position, value) -> {
            binding.tvGender.setText(value);
            // Index 0 becomes code 1 and index 1 becomes code 2, the codes fillViews decodes.
            ensureProfileForm().gender = position + 1;
        });
    }

    private void showStaturePicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_stature_select_hint);
        ArrayList<String> options = new ArrayList<>();
        int minHeight = 100;
        int maxHeight = 230;
        String unit = ScreenUtils.getAppResources().getString(R.string.mine_stature_unit);
        // Heights 100 to 230 inclusive give 131 options. Adding 100 turns an index back into a
        // height, e.g. index 75 is 175.
        for (; minHeight <= maxHeight; ++minHeight) {
            options.add(minHeight + unit);
        }
        showPicker(title, options, (selectedPosition, selectedStature) -> {
            binding.tvHeight.setText(selectedStature);
            ensureProfileForm().height = selectedPosition + 100;
        });
    }

    private void showWeightPicker() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_weight_select_hint);
        ArrayList<String> options = new ArrayList<>();
        int minWeight = 40;
        int maxWeight = 150;
        String unit = ScreenUtils.getAppResources().getString(R.string.mine_weight_unit);
        // Weights 40 to 150 inclusive give 111 options. Adding 40 turns an index back into a
        // weight, e.g. index 30 is 70.
        for (; minWeight <= maxWeight; ++minWeight) {
            options.add(minWeight + unit);
        }
        showPicker(title, options, (selectedPosition, selectedWeight) -> {
            binding.tvWeight.setText(selectedWeight);
            ensureProfileForm().weight = selectedPosition + 40;
        });
    }

    /**
     * Shared by every list picker. It skips when the activity is finishing or on a fast repeat
     * tap; otherwise it shows a UserPickerFragment, whose listener receives the selected index and
     * text.
     */
    private void showPicker(String title, ArrayList<String> options, UserPickerFragment.OnPickedListener picked) {
        if (ActivityUtils.isActivityFinishing(getActivity())) {
            return;
        }
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        UserPickerFragment pickerFragment = UserPickerFragment.newInstance(title, options);
        pickerFragment.setOnPickedListener(picked);
        pickerFragment.show(getChildFragmentManager(), "tag_picker");
    }

    private void onSaveClick(View view) {
        saveProfile();
    }

    private void saveProfile() {
        // A null form means no field was edited, so the screen closes without a request.
        if (null != profileForm) {
            submitProfile(profileForm);
        } else {
            ActivityUtils.finishActivity(getActivity());
        }
    }

    private void submitProfile(UserInfoParams profileForm) {
        // On success a toast is shown and the screen closes. A server-side failure keeps the
        // screen open and shows the server's errmsg, and a network error shows a generic failure
        // toast.
        LoginApi.setUserInformation(getClassName(), profileForm, new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                if (result.isSuccess()) {
                    ToastUtils.showToastResource(R.string.submit_success);
                    ActivityUtils.finishActivity(getActivity());
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        });
    }

    private UserInfoParams ensureProfileForm() {
        // Created on the first edit and reused afterwards, so every edit accumulates in one object
        // until it is saved.
        if (null == profileForm) {
            profileForm = new UserInfoParams();
        }
        return profileForm;
    }

}
