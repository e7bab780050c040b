/*
 * Screen for entering a team name and logo and returning them to the caller. A background load of
 * cached team entries fills a history list, and tapping an entry copies its name and logo into the
 * form. A logo comes either from the album or from a default-logo screen. The album path checks
 * storage permission, opens the picker (request 258) and the crop screen (request 260), then
 * uploads to COS. The default-logo choice arrives as an EventBus message with code 4101. A history
 * selection, a successful upload and that message each write into the shared logoPath field, which
 * onConfirmAdd saves to the cache with the name and returns as the result.
 */
package com.pelnetro.isports.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.databinding.MatchTeamAddLayoutBinding;
import com.pelnetro.isports.home.data.MatchTeamItem;
import com.pelnetro.isports.home.ui.adapter.MatchTeamHistoryAdapter;
import com.pelnetro.isports.home.ui.popup.MatchTeamLogoSelectPopup;
import com.pelnetro.isports.view.clip.ImageClipActivity;
import com.pelnetro.support.album.MimeType;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;

import app.base.AppConfig;
import app.base.DialogUtils;
import project.sports.app.home.callback.MatchTeamAddPermissionCallback;
import app.event2.MatchCacheStore;
import app.upload.CosUploader;
import app.upload.UploadRequest;
import app.base.support.album.Album;
import app.base.support.album.engine.impl.AlbumImageEngine;
import app.base.support.album.internal.entity.CaptureConfig;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import org.greenrobot.eventbus.Subscribe;
import app.image.ImageLoader;
import app.util.ActivityUtils;
import app.util.FileUtils;
import app.util.HashUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 球队添加（主客队）
 */
public class MatchTeamAddActivity extends BindingActivity<MatchTeamAddLayoutBinding> {

    /**
     * Adapter built by bindHistory. It stays null until the background load finishes, and isEmpty
     * treats that as empty.
     */
    private RecyclerTypeAdapter.SimpleAdapter<MatchTeamItem> historyAdapter;

    /**
     * Logo value saved with the team. It holds one of three things: the value copied from a
     * history entry, the CDN URL after a successful upload, or the message text of a default-logo
     * event. It stays null if none of these has happened.
     */
    private String logoPath;

    /**
     * Starts the asynchronous history load through refreshHistory.
     */
    @Override
    public void initData() {
        refreshHistory();
    }

    /**
     * Registers for EventBus messages so that the default-logo choice can reach onEventReceive;
     * onDestroy unregisters.
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
        EventBusFacade.registerIfAbsent(this);

        binding.titleBar.setTitle(R.string.match_add_team);

        Intent intent = getIntent();

        // The optional boolean extra only switches the input hint between home and away. That hint
        // is also the toast shown when the name is left empty.
        if (intent.hasExtra("key_type")) {
            boolean isHome = intent.getBooleanExtra("key_type", false);

            binding.editTeamName.setHint(isHome ? R.string.match_team_input_home_hint : R.string.match_team_input_away_hint);
        }

        // Caps typing at 9 characters, the same limit that onConfirmAdd checks.
        binding.editTeamName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        // 球队图标
        binding.tvAddLogo.setOnClickListener(this::showLogoSelectPopup);
        binding.ivLogo.setOnClickListener(this::showLogoSelectPopup);

        binding.btnAdd.setOnClickListener(this::onAddClick);

        binding.ivDelete.setOnClickListener(this::onClearClick);

        binding.recyclerView.setEmptyView(getStatusLayout().getEmptyView());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Reports empty while the adapter is not yet bound or holds no items.
     */
    @Override
    public boolean isEmpty() {
        return historyAdapter == null || historyAdapter.isDataEmpty();
    }

    // ---- event handlers ----------------------------------------------------

    private void onClearClick(View v) {
        confirmClearHistory();
    }

    /**
     * Clears only after the positive button; the negative button just dismisses the dialog.
     */
    private void confirmClearHistory() {
        DialogUtils.showDialogNoTitle(this, R.string.match_team_history_clear_dialog_message,
                R.string.cancel, R.string.ok,
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    clearHistoryUi();
                });
    }

    /**
     * Hides the clear button, empties the list and then removes the cached entries, so a later
     * refreshHistory finds nothing.
     */
    private void clearHistoryUi() {
        binding.ivDelete.setVisibility(View.GONE);

        if (historyAdapter != null) {
            historyAdapter.clearItems();
        }

        getStatusLayout().setEmptyText(R.string.match_team_history_empty_tips);

        MatchCacheStore.getInstance().clearTeamItems();
    }

    private void onAddClick(View v) {
        onConfirmAdd();
    }

    /**
     * Shows the loading state, reads the cache on a background thread and posts the result back to
     * the UI thread, where the views may be touched.
     */
    private void refreshHistory() {
        onLoadingStarted();
        ThreadUtils.runInBackground(this::loadHistory);
    }

    private void loadHistory() {
        List<MatchTeamItem> teams = MatchCacheStore.getInstance().loadTeamItems();

        runOnUiThread(() -> bindHistory(teams));
    }

    /**
     * A new adapter is created for each load. Its click listener captures that adapter, so a click
     * reads from the list the adapter was built with.
     */
    private void bindHistory(List<MatchTeamItem> teams) {
        MatchTeamHistoryAdapter adapter = new MatchTeamHistoryAdapter(teams);

        adapter.setOnChildClickListener((parent, view, position) -> onHistoryItemClick(adapter, parent, view, position));

        historyAdapter = adapter;

        binding.recyclerView.setAdapter(adapter);

        // The clear button is shown only when there is history to clear.
        binding.ivDelete.setVisibility(adapter.isDataEmpty() ? View.GONE : View.VISIBLE);

        onContentShown();

        getStatusLayout().setEmptyText(R.string.match_team_history_empty_tips);
    }

    /**
     * A position with no item is ignored.
     */
    private void onHistoryItemClick(MatchTeamHistoryAdapter adapter, ViewGroup parent, View view, int position) {
        MatchTeamItem item = adapter.getItem(position);

        if (item == null) {
            return;
        }

        fillFromItem(item);
    }

    private void fillFromItem(MatchTeamItem item) {
        binding.editTeamName.setText(item.getName());
        // Moves the cursor to the end of the filled name, or to 0 if the field has no text object.
        binding.editTeamName.setSelection(binding.editTeamName.getText() != null ? binding.editTeamName.getText().length() : 0);

        String logoUrl = item.getLogo();

        if (!TextUtils.isEmpty(logoUrl)) {
            showLogo(logoUrl);
        } else {
            showAddLogoPlaceholder();
        }

        // Stored even when empty, so choosing an entry without a logo replaces a logo picked
        // earlier.
        logoPath = logoUrl;
    }

    private void showAddLogoPlaceholder() {
        binding.tvAddLogo.setVisibility(View.VISIBLE);
        binding.ivLogo.setVisibility(View.GONE);
    }

    /**
     * Ignores rapid repeat taps and hides the keyboard before showing the popup anchored to the
     * tapped view.
     */
    private void showLogoSelectPopup(View anchor) {
        // prevent fast double click for menu popup
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        // hide input keyboard if shown
        KeyboardUtils.hideKeyboard(anchor);

        MatchTeamLogoSelectPopup menuPopup = new MatchTeamLogoSelectPopup(getActivity());

        // bind event listener
        menuPopup.setListener(new MatchTeamLogoSelectPopup.OnLogoSelectListener() {
            @Override
            public void onAlbumSelected(PopupWindow popupWindow) {
                checkPermissionThenPick();
            }

            @Override
            public void onDefaultSelected(PopupWindow popupWindow) {
                // Opens the default-logo screen inside a container activity. Its choice comes back
                // through onEventReceive, not onActivityResult.
                ActivityUtils.startContainer(MatchTeamAddActivity.this.getActivity(), MatchTeamLogoSelectFragment.class, ContainerActivity.class,
                        ScreenUtils.getAppResources().getString(R.string.match_team_logo_select));
            }

            @Override
            public void onCancel(PopupWindow popupWindow) {
            }
        });

        // show logo select popup
        menuPopup.show(anchor);
    }

    /**
     * Validates the trimmed name: an empty name shows the hint as a toast, and a name longer than
     * 9 characters shows the length message. Otherwise it saves the name and the current logoPath
     * to the cache and finishes. After a crop, logoPath changes only once the upload succeeds, so
     * confirming earlier saves the value it held before.
     */
    private void onConfirmAdd() {
        String teamName = binding.editTeamName.getTextContent().trim();

        if (TextUtils.isEmpty(teamName)) {
            ToastUtils.showToastText(binding.editTeamName.getHint());
            return;
        } else {
            if (teamName.length() > 9) {
                ToastUtils.showToastText(ScreenUtils.getAppResources()
                        .getString(R.string.match_team_add_name_input_length_hint_str, 9));
                return;
            }
        }

        MatchTeamItem item = new MatchTeamItem();
        item.setName(teamName);
        item.setLogo(logoPath);

        // 缓存
        MatchCacheStore.getInstance().saveTeamItem(item);

        finishWithResult(item);
    }

    /**
     * Returns the new item under "key_data" with RESULT_OK and closes the screen.
     */
    private void finishWithResult(MatchTeamItem item) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_data", item);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void checkPermissionThenPick() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Opens the picker at once when both storage permissions are already granted; otherwise it
        // requests them through the callback.
        if (XXPermissions.isGranted(this, permissions)) {
            openImagePicker();
        } else {
            XXPermissions.with(this)
                    .permission(permissions)
                    .request(new MatchTeamAddPermissionCallback(this));
        }
    }

    /**
     * Permission-result entry point. The picker opens only when every requested permission was
     * granted; a partial or denied result does nothing.
     */
    public void handlePickerRequest(List<String> permissions, boolean allGranted) {
        openPickerIfRequested(permissions, allGranted);
    }

    private void openPickerIfRequested(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            openImagePicker();
        }
    }

    /**
     * Single-image picker without camera capture. The selection returns to onActivityResult with
     * request code 258.
     */
    private void openImagePicker() {
        Album.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .captureStrategy(new CaptureConfig(false, getPackageName() + ".fileprovider"))
                .capture(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.ui_240px))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new AlbumImageEngine())
                .showPreview(true)
                .forResult(258);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 258 is the album pick and 260 is the crop. Only the first picked Uri is sent to
        // ImageClipActivity, under "key_source".
        if (requestCode == 258) {
            if (resultCode == RESULT_OK) {
                List<Uri> selected = Album.obtainResult(data);

                if (selected == null || selected.isEmpty()) {
                    return;
                }

                Uri sourceUri = selected.get(0);

                if (sourceUri == null) {
                    return;
                }

                Bundle bundle = new Bundle();

                bundle.putParcelable("key_source", sourceUri);
                ActivityUtils.startActivityForResult(this, ImageClipActivity.class, 260, bundle);
            }
        } else if (requestCode == 260) {
            // process crop result
            handleCropResult(data, resultCode);
        }
    }

    /**
     * On success, the cropped file path under "key_result" is shown at once and then uploaded. A
     * clip failure shows a toast, and any other result, such as a cancel, is ignored.
     */
    private void handleCropResult(Intent data, int resultCode) {
        if (resultCode == RESULT_OK) {
            String logo = data.getStringExtra("key_result");

            if (TextUtils.isEmpty(logo)) {
                return;
            }

            showLogo(logo);

            uploadLogo(logo);
        } else if (resultCode == ImageClipActivity.RESULT_CLIP_FAILED) {
            ToastUtils.showToastResource(R.string.crop_failed);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the add-logo text's space in the layout while the image is
     * shown. team_default_ic is passed to the loader as its default image.
     */
    private void showLogo(String logo) {
        binding.tvAddLogo.setVisibility(View.INVISIBLE);
        binding.ivLogo.setVisibility(View.VISIBLE);

        ImageLoader.load(binding.ivLogo, logo, R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
    }

    /**
     * Names the upload by hashing the current time in milliseconds, under "team" with a .jpg
     * suffix.
     */
    private void uploadLogo(String logo) {
        UploadRequest uploadImage = UploadRequest.create("team",
                HashUtils.hash("" + System.currentTimeMillis()))
                .setFilePath(logo)
                .setSuffix(".jpg");

        CosUploader.getInstance().upload(AppConfig.getInstance().getContext(), uploadImage,
                new CosUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String cdnUrl) {
                        super.onSuccess(cdnUrl);

                        // Only success updates logoPath and deletes the local cropped file. No
                        // failure handler is overridden, so after a failure logoPath keeps its
                        // previous value and the file stays.
                        logoPath = cdnUrl;

                        // delete local file since it has been uploaded to cos
                        FileUtils.deleteFile(logo);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusFacade.unregisterIfRegistered(this);
    }

    @Subscribe
    public void onEventReceive(EventMessage event) {
        // Code 4101 carries the chosen default logo as the message text. Empty messages are
        // ignored, and other codes are not handled here.
        if (event.getCode() == 4101) {
            String logo = event.getMessage();

            if (TextUtils.isEmpty(logo)) {
                return;
            }

            this.logoPath = logo;

            showLogo(logo);
        }
    }
}
