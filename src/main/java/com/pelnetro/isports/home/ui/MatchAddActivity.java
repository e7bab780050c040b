/*
 * Builds the form for starting a match (title, start time, venue, home and away teams) and sends
 * it to the server after a confirmation dialog. initData restores a locally cached draft into the
 * form. Click handlers open a time picker, a location picker (after a fine-location permission
 * check) or a team picker, and onActivityResult writes each picked result into the location,
 * homeTeam and awayTeam fields. submitMatch checks those fields in order, builds an
 * EventCreateInfo, shows the confirm dialog and saves a draft. Only the dialog's create button
 * calls createMatch, which posts event 4097 and closes the screen on success.
 */
package com.pelnetro.isports.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MatchAddLayoutBinding;
import com.pelnetro.isports.home.data.MatchTeamItem;
import com.pelnetro.isports.third.lbs.LocationResult;
import com.pelnetro.isports.third.lbs.LocationSelectActivity;
import com.pelnetro.support.timepicker.TimePickerPanel;
import com.pelnetro.support.timepicker.Type;

import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import project.sports.app.user.login.LoginManager;
import app.base.DialogUtils;
import app.config2.BaseCallback;
import app.event.EventTracker;
import project.sports.app.home.callback.MatchAddPermissionCallback;
import app.event2.MatchCacheStore;
import app.event2.EventCreateInfo;
import app.event2.MatchEventApi;
import app.event2.MatchInfo;

import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.util.List;

/**
 * 比赛发起界面.
 */
public class MatchAddActivity extends BindingActivity<MatchAddLayoutBinding> {

    /** 选择的地址信息. */
    private LocationResult location;

    /** 开始时间. */
    private String startTime;

    /** 项目名称. */
    private String projectName;

    /** 赛制. */
    private String matchType;

    /** 主队信息. */
    private MatchTeamItem homeTeam;

    /** 客队信息. */
    private MatchTeamItem awayTeam;

    /**
     * 保存草稿.
     * @param match 比赛信息
     */
    private void saveDraft(MatchInfo match) {
        MatchCacheStore.getInstance().saveMatchCache(match);
    }

    /**
     * 加载缓存.
     */
    private MatchInfo loadDraft() {
        // May return null when nothing is cached; restoreDraft then keeps only the defaults.
        return MatchCacheStore.getInstance().loadMatchCache();
    }

    /**
     * 恢复草稿内容.
     */
    private void restoreDraft() {
        // 初始化默认值.
        projectName = ScreenUtils.getAppResources().getString(R.string.match_add_project_football);
        // Project and match type are set only here, so these resource strings are always what
        // submitMatch sends as sportName and typeName.
        matchType = ScreenUtils.getAppResources().getString(R.string.match_add_type_match);

        // 恢复草稿填写信息.
        MatchInfo match = loadDraft();
        // The title is read from the draft's matchId slot, which submitMatch fills with the typed
        // title, or with an empty string when the hint was used. Both teams are assigned even when
        // null, replacing any earlier choice.
        if (match != null) {
            // 比赛标题.
            String matchTitle = match.getMatchId();
            binding.editTitle.setText(matchTitle);
            binding.editTitle.moveCursorToEnd();

            // 主队信息.
            MatchTeamItem home = match.getHomeTeam();
            if (home != null) {
                binding.tvAddHome.setText(home.getName());
            }
            homeTeam = home;
            // 客队信息.
            MatchTeamItem away = match.getAwayTeam();
            if (away != null) {
                binding.tvAddAway.setText(away.getName());
            }
            awayTeam = away;
        }

        // Covers both a missing draft and a draft saved with an automatic title. An empty field
        // gets the default title text, which onKeyboardChanged clears again when the keyboard
        // opens.
        if (TextUtils.isEmpty(binding.editTitle.getTextContent())) {
            binding.editTitle.setText(R.string.match_add_default_title);
            binding.editTitle.moveCursorToEnd();
        }
    }

    /**
     * 选择地址信息.
     * @param permissions 请求的权限
     * @param isAllGranted 是否所有的权限获取
     */
    private void openLocationSelect(List<String> permissions, boolean isAllGranted) {
        // Opens the picker only when every requested permission was granted; a partial or denied
        // result does nothing.
        if (isAllGranted) {
            ActivityUtils.startActivityForResult(this, LocationSelectActivity.class, 259);
        }
    }

    /**
     * 定位权限申请结果.
     * @param permissions 请求的权限
     * @param isAllGranted 是否所有的权限获取
     */
    public void onLocationPermissionResult(List<String> permissions, boolean isAllGranted) {
        // Public entry point for the permission result. It forwards to openLocationSelect, which
        // starts LocationSelectActivity with request code 259, the same code chooseLocation uses
        // when permission is already held.
        openLocationSelect(permissions, isAllGranted);
    }

    /**
     * 时间选择.
     * @param panel 日期控件
     * @param millis 毫秒时间值
     */
    private void onTimeSelected(TimePickerPanel panel, long millis) {
        // The label shows minutes only, while startTime keeps the yyyy-MM-dd HH:mm:ss form that
        // submitMatch sends as matchTime.
        binding.tvStartTime.setText(TimeUtils.formatDateChinese(millis, "yyyy-MM-dd HH:mm"));
        startTime = TimeUtils.formatDateChinese(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 标题点击处理.
     * @param view 点击控件
     */
    private void onTitleClick(View view) {
        binding.editTitle.moveCursorToEnd();
    }

    /**
     * 开始时间点击.
     * @param view 点击控件
     */
    private void onStartTimeClick(View view) {
        showTimePicker();
    }

    /**
     * 地址点击.
     * @param view 点击控件
     */
    private void onAddressClick(View view) {
        chooseLocation();
    }

    /**
     * 主队点击.
     * @param view 点击控件
     */
    private void onHomeClick(View view) {
        selectHomeTeam();
    }

    /**
     * 客队点击.
     * @param view 点击控件
     */
    private void onAwayClick(View view) {
        selectAwayTeam();
    }

    /**
     * 添加按钮点击.
     * @param view 点击控件
     */
    private void onAddClick(View view) {
        submitMatch();
        // Tracking runs after submitMatch returns, so the click is recorded even when a check
        // fails or the login screen opens.
        EventTracker.trackMatchClick(getActivity(), "赛事创建-创建按钮");
    }

    /**
     * 确定创建处理.
     * @param request 创建请求对象
     * @param dialog 对话框对象
     * @param which 选择的按钮
     */
    private void onConfirmCreate(EventCreateInfo request, DialogInterface dialog, int which) {
        // 关闭对话框.
        dialog.dismiss();

        // 发起创建请求.
        createMatch(request);
    }

    /**
     * 初始化内容.
     * @param savedInstanceState 保存的数据
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
        binding.titleBar.setTitle(R.string.match_add);
        binding.editTitle.setOnClickListener(this::onTitleClick);
        // Caps typed titles at 15 characters. submitMatch applies the same limit again, and that
        // check also covers a title taken from the hint.
        binding.editTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        binding.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.tvAddress.setOnClickListener(this::onAddressClick);
        binding.tvAddHome.setOnClickListener(this::onHomeClick);
        binding.tvAddAway.setOnClickListener(this::onAwayClick);
        binding.btnAdd.setOnClickListener(this::onAddClick);
    }

    /**
     * 键盘高度改变.
     * @param show true显示键盘
     * @param keyboardHeight 键盘的高度
     */
    @Override
    public void onKeyboardChanged(boolean show, int keyboardHeight) {
        super.onKeyboardChanged(show, keyboardHeight);
        String title = binding.editTitle.getTextContent();
        String defaultValue = ScreenUtils.getAppResources().getString(R.string.match_add_default_title);
        // When the title is empty or still equals the default text, showing the keyboard clears it
        // so the user types into an empty field, and hiding the keyboard puts the default back. A
        // title the user has typed is left alone.
        if (TextUtils.isEmpty(title) || TextUtils.equals(title, defaultValue)) {
            if (show) {
                binding.editTitle.setText("");
            } else {
                binding.editTitle.setText(R.string.match_add_default_title);
                binding.editTitle.moveCursorToEnd();
            }
        }
    }

    /**
     * 初始化数据.
     */
    @Override
    public void initData() {
        // Besides the draft, this sets the default projectName and matchType that submitMatch
        // relies on.
        restoreDraft();
    }

    /**
     * 提交发赛.
     */
    private void submitMatch() {
        // 未登录处理.
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Without a login, nothing is checked or saved; the user must tap create again after
            // logging in.
            LoginManager.getInstance().startLogin(getActivity());
            return;
        }

        // 开始时间检测.
        final String startTime = this.startTime;
        // Checks run in a fixed order and stop at the first failure with a toast: start time,
        // title length, home team, away team, then distinct team names. A missing location never
        // blocks submission.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToastResource(R.string.match_add_start_time_select_hint);
            return;
        }

        // 地址检测.
        LocationResult address = this.location;
        if (address == null) {
            // 默认取提示地址.
            String locationHint = binding.tvAddress.getHint().toString().trim();
            address = new LocationResult();
            address.address = locationHint;
            address.addressDetail = locationHint;
        }

        // 标题检测(标题为可选的，为空使用默认提示).
        boolean autoTitle = false;
        // An empty title falls back to the hint. autoTitle records this, so the draft stores an
        // empty title and a later restore shows the default text instead of the hint.
        String title = binding.editTitle.getTextContent().trim();
        if (TextUtils.isEmpty(title)) {
            autoTitle = true;
            title = binding.editTitle.getHint().toString().trim();
        }
        // Example: a 16-character hint used as the title fails here, focuses the title field and
        // shows the length toast.
        if (title != null && title.length() > 15) {
            binding.editTitle.requestFocus();
            ToastUtils.showToastResource(R.string.match_add_title_input_length_hint);
            return;
        }

        // 项目和赛制检测(默认为指定选择项).
        String projectName = this.projectName;
        String matchType = this.matchType;

        MatchTeamItem homeTeamInfo = this.homeTeam;
        if (homeTeamInfo == null) {
            ToastUtils.showToastResource(R.string.match_add_home_hint);
            return;
        }
        MatchTeamItem awayTeamInfo = this.awayTeam;
        if (awayTeamInfo == null) {
            ToastUtils.showToastResource(R.string.match_add_away_hint);
            return;
        }

        // 主客队不能相同.
        if (TextUtils.equals(homeTeamInfo.getName(), awayTeamInfo.getName())) {
            ToastUtils.showToastResource(R.string.match_add_home_away_same_tips);
            return;
        }

        // 隐藏键盘.
        KeyboardUtils.hideKeyboard(binding.editTitle);

        // 构建创建参数数据.
        EventCreateInfo request = new EventCreateInfo();
        request.matchName = title;
        request.location = address;
        request.matchTime = startTime;
        request.sportName = projectName;
        request.typeName = matchType;
        request.homeName = homeTeamInfo.getName();
        request.homeIcon = homeTeamInfo.getLogo();
        request.awayName = awayTeamInfo.getName();
        request.awayIcon = awayTeamInfo.getLogo();

        // 显示确认创建对话框.
        showConfirmDialog(request);

        // 保存创建信息为草稿.
        MatchInfo matchInfo = new MatchInfo();
        // Fields are reused as they stand: matchId holds the title, matchName the project and
        // matchTime the match type. restoreDraft reads back only the title and the two teams.
        matchInfo.setMatchId(autoTitle ? "" : title);
        matchInfo.setMatchName(projectName);
        matchInfo.setMatchTime(matchType);
        matchInfo.setHomeTeam(homeTeamInfo);
        matchInfo.setAwayTeam(awayTeamInfo);
        saveDraft(matchInfo);
    }

    /**
     * 选择主队.
     */
    private void selectHomeTeam() {
        Bundle bundle = new Bundle();
        // key_type is true here and false in selectAwayTeam; the picked team returns under request
        // code 256.
        bundle.putBoolean("key_type", true);
        ActivityUtils.startActivityForResult(this, MatchTeamAddActivity.class, 256, bundle);
    }

    /**
     * 选择客队.
     */
    private void selectAwayTeam() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_type", false);
        // Same team picker as selectHomeTeam, with key_type false and request code 257.
        ActivityUtils.startActivityForResult(this, MatchTeamAddActivity.class, 257, bundle);
    }

    /**
     * 选择地址.
     */
    private void chooseLocation() {
        // 隐藏软键盘.
        KeyboardUtils.hideKeyboard(binding.editTitle);

        // 打开地址选择页面.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // If permission is already held, the picker opens directly with code 259. Otherwise a
        // permission request is made with a MatchAddPermissionCallback bound to this activity.
        if (XXPermissions.isGranted(this, permissions)) {
            ActivityUtils.startActivityForResult(this, LocationSelectActivity.class, 259);
        } else {
            XXPermissions.with(this).permission(permissions).request(new MatchAddPermissionCallback(this));
        }
    }

    /**
     * 显示时间选择.
     */
    private void showTimePicker() {
        // Also skips a quick repeated tap, as reported by ViewUtils.isFastDoubleClick.
        if (ActivityUtils.isActivityFinishing(this)) {
            return;
        }

        // 防止快速点击.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        long curMillis = TimeUtils.getCorrectedTimeMillis();

        // 时间以15分钟递增.
        int minute = StringUtils.parseIntSafe(TimeUtils.formatDateChinese(curMillis, "mm"));
        // Moves the default to the last minute before the next quarter-hour mark, keeping the
        // seconds. Example: minute 7 gives (0+1)*15-7-1 = 7 extra minutes, so 10:07 becomes 10:14.
        // Minute 15 gives 14 extra minutes (10:29). Minute 59 gives 0 and stays at 10:59.
        long defaultMillis = curMillis + ((minute / 15 + 1L) * 15L - minute - 1L) * 60000L;

        // 颜色取值.
        int colorText = ScreenUtils.getAppResources().getColor(R.color.gray_color);
        int colorHighlight = ScreenUtils.getAppResources().getColor(R.color.blue_color);

        // The picker starts at defaultMillis, cannot go below it, allows up to 31536000000 ms (365
        // × 86400000) later and steps minutes by 15. The confirm callback passes the choice to
        // onTimeSelected.
        TimePickerPanel panel = new TimePickerPanel.Builder().setType(Type.ALL).setTitleText("")
                .setCancelText(ScreenUtils.getAppResources().getText(R.string.cancel))
                .setConfirmText(ScreenUtils.getAppResources().getText(R.string.ok))
                .setCyclic(false).setCurrentMillis(defaultMillis).setMinMillis(defaultMillis)
                .setMaxMillis(defaultMillis + 31536000000L).setMinuteStep(15)
                .setUnitLabels("年", "月", "日", "", "").setLabelEnabled(true, true)
                .setBackgroundColor(ScreenUtils.getAppResources().getColor(R.color.white))
                .setCancelTextColor(colorText).setConfirmTextColor(colorHighlight)
                .setNormalItemTextColor(colorText).setSelectedItemTextColor(colorHighlight)
                .setItemTextSize(ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_text_26px))
                .setCallback((p, m) -> onTimeSelected(p, m)).build();
        panel.show(getSupportFragmentManager(), "time_picker");
    }

    /**
     * 创建比赛请求.
     * @param request 创建请求对象
     */
    private void createMatch(EventCreateInfo request) {
        MatchEventApi.createEvents(getClassName(), request, new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                // On an I/O error only a toast is shown; the form stays open so the user can try
                // again.
                ToastUtils.showToastResource(R.string.request_failed);
            }

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                // A server-side failure shows the returned errmsg and keeps the screen. Success
                // notifies event-bus subscribers with code 4097 before finishing this activity.
                if (result.isSuccess()) {
                    ToastUtils.showToastResource(R.string.match_add_success);
                    EventBusFacade.post(new EventMessage(4097));

                    ActivityUtils.finishActivity(MatchAddActivity.this.getActivity());
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                }
            }
        });
    }

    /**
     * 显示确认创建对话框.
     * @param request 创建请求对象
     */
    private void showConfirmDialog(final EventCreateInfo request) {
        // Cancel only dismisses. The create button goes through onConfirmCreate, which dismisses
        // and then sends the request captured here.
        DialogUtils.showDialogNoTitle(this, R.string.match_add_dialog_message,
                R.string.cancel, R.string.create, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> this.onConfirmCreate(request, dialog, which));
    }

    /**
     * 页面结果返回.
     * @param requestCode 请求类型
     * @param resultCode 结果码
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker result is used only with RESULT_OK and non-null data, and is read from the
        // key_data extra. The label changes only for a non-null result, but the field is assigned
        // even when the extra is null.
        switch (requestCode) {
            case 259:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    LocationResult result = data.getParcelableExtra("key_data");
                    if (result != null) {
                        binding.tvAddress.setText(result.address);
                    }
                    this.location = result;
                }
                break;

            case 256:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    MatchTeamItem team = data.getParcelableExtra("key_data");
                    if (team != null) {
                        binding.tvAddHome.setText(team.getName());
                    }
                    this.homeTeam = team;
                }
                break;

            case 257:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    MatchTeamItem team = data.getParcelableExtra("key_data");
                    if (team != null) {
                        binding.tvAddAway.setText(team.getName());
                    }
                    this.awayTeam = team;
                }
                break;
        }
    }
}
