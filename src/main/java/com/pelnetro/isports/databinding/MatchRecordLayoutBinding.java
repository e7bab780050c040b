/*
 * Binds the match_record_layout view tree to one typed final field per child view, so callers
 * reach each widget without repeated lookups. A binding comes from inflate or from bind. inflate
 * inflates the layout without attaching it, optionally adds it to a parent by hand, and then
 * passes the root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every child ID in a fixed order and throws NullPointerException naming the first one it
 * cannot find. Only when all are present does it call the private constructor, which just stores
 * the references that getRoot and the public fields hand out.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.ui.MatchLiveOverView;
import com.pelnetro.isports.home.ui.MatchTeamShirtSelectView;
import com.pelnetro.isports.home.ui.MatchWatermarkView;
import com.pelnetro.isports.view.CameraLineView;
import com.pelnetro.isports.view.CameraRadioBar;
import com.pelnetro.isports.view.SimpleShapeTextView;
import com.pelnetro.support.widget.AppProgressBar;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.view.ShapeButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the root plus one reference per child view. Every field is final and set once in the
 * constructor, so a binding always points at the tree it was bound to.
 */
public final class MatchRecordLayoutBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 客队进球
     */
    @NonNull
    public final Button btnAwayGoal;

    /**
     * Looked up by R.id.btn_camera_line. bind refuses to build a binding without it, so this field
     * is never null on a returned binding.
     */
    @NonNull
    public final Button btnCameraLine;

    /**
     * Looked up by R.id.btn_close_live and cast to Button in bind. The XML element must be a
     * Button or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final Button btnCloseLive;

    /**
     * 所有事件
     */
    @NonNull
    public final Button btnEventAll;

    /**
     * 主队进球
     */
    @NonNull
    public final Button btnHomeGoal;

    /**
     * 直播质量
     */
    @NonNull
    public final Button btnLiveQuality;

    /**
     * 比赛结束
     */
    @NonNull
    public final Button btnMatchOver;

    /**
     * 比赛开始
     */
    @NonNull
    public final Button btnMatchStart;

    /**
     * 分享
     */
    @NonNull
    public final Button btnShare;

    /**
     * 录播开始结束按钮
     */
    @NonNull
    public final ShapeButton btnStartRecord;

    /**
     * 精彩录像
     */
    @NonNull
    public final Button btnWonderfulRecord;

    /**
     * Custom view from com.pelnetro.isports.view, looked up by R.id.camera_line_view. The cast in
     * bind requires the XML to declare this class or a subclass.
     */
    @NonNull
    public final CameraLineView cameraLineView;

    /**
     * Custom view looked up by R.id.camera_radio_bar. The same cast rule applies as for
     * cameraLineView.
     */
    @NonNull
    public final CameraRadioBar cameraRadioBar;

    /**
     * A ConstraintLayout Group draws nothing itself. Its visibility is applied to every view it
     * references, so a visibility set directly on one of those views can be overridden by the
     * group.
     */
    @NonNull
    public final Group groupEventRecordAdd;

    /**
     * Second Group, looked up by R.id.group_recent_event. It has the same visibility behavior as
     * groupEventRecordAdd.
     */
    @NonNull
    public final Group groupRecentEvent;

    /**
     * Looked up by R.id.iv_away_style and cast to ImageView. The XML element must be an ImageView
     * or a subclass.
     */
    @NonNull
    public final ImageView ivAwayStyle;

    /**
     * Looked up by R.id.iv_home_style with the same ImageView cast as ivAwayStyle.
     */
    @NonNull
    public final ImageView ivHomeStyle;

    /**
     * Looked up by R.id.iv_recent_event_edit. It must be an ImageView in the XML for the cast in
     * bind to succeed.
     */
    @NonNull
    public final ImageView ivRecentEventEdit;

    /**
     * Looked up by R.id.iv_start_back. It must be an ImageView in the XML for the cast in bind to
     * succeed.
     */
    @NonNull
    public final ImageView ivStartBack;

    /**
     * FrameLayout looked up by R.id.layout_recorder. bind searches the whole tree under the root,
     * so this container and the views inside it are found whatever their nesting depth.
     */
    @NonNull
    public final FrameLayout layoutRecorder;

    /**
     * A ConstraintLayout nested somewhere under the root and found by ID. It is a different object
     * from rootView even though both share the type.
     */
    @NonNull
    public final ConstraintLayout layoutRecorderStart;

    /**
     * AppProgressBar from the support widget package, looked up by R.id.progress_loading.
     */
    @NonNull
    public final AppProgressBar progressLoading;

    /**
     * First of the TextView fields that run through tvTime. Each is cast to TextView in bind, so
     * any TextView subclass in the XML, such as a Button, also passes the cast.
     */
    @NonNull
    public final TextView tvAwayName;

    /**
     * Looked up by R.id.tv_home_name and cast to TextView.
     */
    @NonNull
    public final TextView tvHomeName;

    /**
     * Looked up by R.id.tv_live_kbs and cast to TextView.
     */
    @NonNull
    public final TextView tvLiveKbs;

    /**
     * Looked up by R.id.tv_recent_event_title and cast to TextView.
     */
    @NonNull
    public final TextView tvRecentEventTitle;

    /**
     * Looked up by R.id.tv_record_time and cast to TextView.
     */
    @NonNull
    public final TextView tvRecordTime;

    /**
     * Looked up by R.id.tv_recorder_hint and cast to TextView.
     */
    @NonNull
    public final TextView tvRecorderHint;

    /**
     * Looked up by R.id.tv_state and cast to TextView.
     */
    @NonNull
    public final TextView tvState;

    /**
     * Last of the plain TextView fields, looked up by R.id.tv_time.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * 录播时间
     */
    @NonNull
    public final AppTextView tvTimerTick;

    /**
     * Video render view from the imported com.tencent.rtmp SDK, looked up by R.id.video_view. The
     * XML must declare this class for the cast in bind to succeed.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Custom view from the home ui package, looked up by R.id.view_match_live_over.
     */
    @NonNull
    public final MatchLiveOverView viewMatchLiveOver;

    /**
     * Declared as a plain View, so bind assigns the lookup result without a cast and any view
     * class in the XML is accepted.
     */
    @NonNull
    public final View viewRecentEventBg;

    /**
     * SimpleShapeTextView looked up by R.id.view_recent_event_team_shirt. The XML must declare
     * that class or a subclass.
     */
    @NonNull
    public final SimpleShapeTextView viewRecentEventTeamShirt;

    /**
     * Custom view from the home ui package, looked up by R.id.view_team_shirt_select.
     */
    @NonNull
    public final MatchTeamShirtSelectView viewTeamShirtSelect;

    /**
     * Like viewRecentEventBg, an untyped View with no cast in bind.
     */
    @NonNull
    public final View viewVsBackground;

    /**
     * The last view bind looks up. It is assigned only when every earlier lookup has already
     * succeeded.
     */
    @NonNull
    public final MatchWatermarkView viewWatermark;

    /**
     * Private, so bind is the only way to create a binding. It stores each reference as given
     * without null checks, because bind calls it only after every lookup returned a non-null view.
     */
    private MatchRecordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAwayGoal,
                                     @NonNull Button btnCameraLine, @NonNull Button btnCloseLive, @NonNull Button btnEventAll,
                                     @NonNull Button btnHomeGoal, @NonNull Button btnLiveQuality, @NonNull Button btnMatchOver,
                                     @NonNull Button btnMatchStart, @NonNull Button btnShare, @NonNull ShapeButton btnStartRecord,
                                     @NonNull Button btnWonderfulRecord, @NonNull CameraLineView cameraLineView,
                                     @NonNull CameraRadioBar cameraRadioBar, @NonNull Group groupEventRecordAdd,
                                     @NonNull Group groupRecentEvent, @NonNull ImageView ivAwayStyle,
                                     @NonNull ImageView ivHomeStyle, @NonNull ImageView ivRecentEventEdit,
                                     @NonNull ImageView ivStartBack, @NonNull FrameLayout layoutRecorder,
                                     @NonNull ConstraintLayout layoutRecorderStart, @NonNull AppProgressBar progressLoading,
                                     @NonNull TextView tvAwayName, @NonNull TextView tvHomeName, @NonNull TextView tvLiveKbs,
                                     @NonNull TextView tvRecentEventTitle, @NonNull TextView tvRecordTime,
                                     @NonNull TextView tvRecorderHint, @NonNull TextView tvState, @NonNull TextView tvTime,
                                     @NonNull AppTextView tvTimerTick, @NonNull TXCloudVideoView videoView,
                                     @NonNull MatchLiveOverView viewMatchLiveOver, @NonNull View viewRecentEventBg,
                                     @NonNull SimpleShapeTextView viewRecentEventTeamShirt,
                                     @NonNull MatchTeamShirtSelectView viewTeamShirtSelect, @NonNull View viewVsBackground,
                                     @NonNull MatchWatermarkView viewWatermark) {
        // Plain one-to-one assignment. Several parameters share a type, so correctness depends on
        // the argument order at the call in bind matching this parameter list.
        this.rootView = rootView;
        this.btnAwayGoal = btnAwayGoal;
        this.btnCameraLine = btnCameraLine;
        this.btnCloseLive = btnCloseLive;
        this.btnEventAll = btnEventAll;
        this.btnHomeGoal = btnHomeGoal;
        this.btnLiveQuality = btnLiveQuality;
        this.btnMatchOver = btnMatchOver;
        this.btnMatchStart = btnMatchStart;
        this.btnShare = btnShare;
        this.btnStartRecord = btnStartRecord;
        this.btnWonderfulRecord = btnWonderfulRecord;
        this.cameraLineView = cameraLineView;
        this.cameraRadioBar = cameraRadioBar;
        this.groupEventRecordAdd = groupEventRecordAdd;
        this.groupRecentEvent = groupRecentEvent;
        this.ivAwayStyle = ivAwayStyle;
        this.ivHomeStyle = ivHomeStyle;
        this.ivRecentEventEdit = ivRecentEventEdit;
        this.ivStartBack = ivStartBack;
        this.layoutRecorder = layoutRecorder;
        this.layoutRecorderStart = layoutRecorderStart;
        this.progressLoading = progressLoading;
        this.tvAwayName = tvAwayName;
        this.tvHomeName = tvHomeName;
        this.tvLiveKbs = tvLiveKbs;
        this.tvRecentEventTitle = tvRecentEventTitle;
        this.tvRecordTime = tvRecordTime;
        this.tvRecorderHint = tvRecorderHint;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTimerTick = tvTimerTick;
        this.videoView = videoView;
        this.viewMatchLiveOver = viewMatchLiveOver;
        this.viewRecentEventBg = viewRecentEventBg;
        this.viewRecentEventTeamShirt = viewRecentEventTeamShirt;
        this.viewTeamShirtSelect = viewTeamShirtSelect;
        this.viewVsBackground = viewVsBackground;
        this.viewWatermark = viewWatermark;
    }

    /**
     * Returns the same ConstraintLayout that bind received. This is the view to attach or return
     * to a host, and every public field points at one of its descendants.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the XML root's layout_
     * attributes are not turned into layout params, and the caller must attach the root itself.
     */
    @NonNull
    public static MatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when the caller asked for attaching. With true, LayoutInflater
        // returns the parent instead of the layout root, and bind would then cast and search the
        // wrong view. Here the parent only supplies layout params.
        View root = inflater.inflate(R.layout.match_record_layout, parent, false);
        // Attaching is done by hand after inflation. attachToParent true with a null parent throws
        // NullPointerException at addView, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so if a required child is missing the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree whose root is a ConstraintLayout holding all the required
     * IDs. A root of another type fails with ClassCastException at the constructor call, and a
     * tree missing any child ID fails with NullPointerException.
     */
    @NonNull
    public static MatchRecordLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup so that the throw at the end reports exactly the
        // lookup that failed. For example, if btn_event_all is absent, id stays
        // R.id.btn_event_all, every deeper block is skipped, and the message ends with that ID's
        // resource name in package:id/btn_event_all form.
        id = R.id.btn_away_goal;
        // findViewById searches rootView and all its descendants. The cast throws
        // ClassCastException when the view found is not a Button, which is a failure separate from
        // the null check below.
        Button btnAwayGoal = (Button) rootView.findViewById(id);
        // Each view found opens the next nested block. A null leaves every deeper block unrun and
        // falls straight through to the throw.
        if (btnAwayGoal != null) {
            id = R.id.btn_camera_line;
            Button btnCameraLine = (Button) rootView.findViewById(id);
            if (btnCameraLine != null) {
                id = R.id.btn_close_live;
                Button btnCloseLive = (Button) rootView.findViewById(id);
                if (btnCloseLive != null) {
                    id = R.id.btn_event_all;
                    Button btnEventAll = (Button) rootView.findViewById(id);
                    if (btnEventAll != null) {
                        id = R.id.btn_home_goal;
                        Button btnHomeGoal = (Button) rootView.findViewById(id);
                        if (btnHomeGoal != null) {
                            id = R.id.btn_live_quality;
                            Button btnLiveQuality = (Button) rootView.findViewById(id);
                            if (btnLiveQuality != null) {
                                id = R.id.btn_match_over;
                                Button btnMatchOver = (Button) rootView.findViewById(id);
                                if (btnMatchOver != null) {
                                    id = R.id.btn_match_start;
                                    Button btnMatchStart = (Button) rootView.findViewById(id);
                                    if (btnMatchStart != null) {
                                        id = R.id.btn_share;
                                        Button btnShare = (Button) rootView.findViewById(id);
                                        if (btnShare != null) {
                                            id = R.id.btn_start_record;
                                            // Cast to ShapeButton, the shape-library widget,
                                            // unlike the plain Button casts around it. The XML
                                            // element must be that class or a subclass.
                                            ShapeButton btnStartRecord = (ShapeButton) rootView.findViewById(id);
                                            if (btnStartRecord != null) {
                                                id = R.id.btn_wonderful_record;
                                                Button btnWonderfulRecord = (Button) rootView.findViewById(id);
                                                if (btnWonderfulRecord != null) {
                                                    id = R.id.camera_line_view;
                                                    CameraLineView cameraLineView = (CameraLineView) rootView.findViewById(id);
                                                    if (cameraLineView != null) {
                                                        id = R.id.camera_radio_bar;
                                                        CameraRadioBar cameraRadioBar = (CameraRadioBar) rootView.findViewById(id);
                                                        if (cameraRadioBar != null) {
                                                            id = R.id.group_event_record_add;
                                                            // Group is a View subclass in ConstraintLayout, so
                                                            // it is found by ID like any other child.
                                                            Group groupEventRecordAdd = (Group) rootView.findViewById(id);
                                                            if (groupEventRecordAdd != null) {
                                                                id = R.id.group_recent_event;
                                                                Group groupRecentEvent = (Group) rootView.findViewById(id);
                                                                if (groupRecentEvent != null) {
                                                                    id = R.id.iv_away_style;
                                                                    ImageView ivAwayStyle = (ImageView) rootView.findViewById(id);
                                                                    if (ivAwayStyle != null) {
                                                                        id = R.id.iv_home_style;
                                                                        ImageView ivHomeStyle = (ImageView) rootView.findViewById(id);
                                                                        if (ivHomeStyle != null) {
                                                                            id = R.id.iv_recent_event_edit;
                                                                            ImageView ivRecentEventEdit = (ImageView) rootView.findViewById(id);
                                                                            if (ivRecentEventEdit != null) {
                                                                                id = R.id.iv_start_back;
                                                                                ImageView ivStartBack = (ImageView) rootView.findViewById(id);
                                                                                if (ivStartBack != null) {
                                                                                    id = R.id.layout_recorder;
                                                                                    FrameLayout layoutRecorder = (FrameLayout) rootView.findViewById(id);
                                                                                    if (layoutRecorder != null) {
                                                                                        id = R.id.layout_recorder_start;
                                                                                        // A nested container found by ID. This is a
                                                                                        // different lookup from the ConstraintLayout cast of
                                                                                        // rootView itself in the constructor call below.
                                                                                        ConstraintLayout layoutRecorderStart = (ConstraintLayout) rootView.findViewById(id);
                                                                                        if (layoutRecorderStart != null) {
                                                                                            id = R.id.progress_loading;
                                                                                            AppProgressBar progressLoading = (AppProgressBar) rootView.findViewById(id);
                                                                                            if (progressLoading != null) {
                                                                                                id = R.id.tv_away_name;
                                                                                                TextView tvAwayName = (TextView) rootView.findViewById(id);
                                                                                                if (tvAwayName != null) {
                                                                                                    id = R.id.tv_home_name;
                                                                                                    TextView tvHomeName = (TextView) rootView.findViewById(id);
                                                                                                    if (tvHomeName != null) {
                                                                                                        id = R.id.tv_live_kbs;
                                                                                                        TextView tvLiveKbs = (TextView) rootView.findViewById(id);
                                                                                                        if (tvLiveKbs != null) {
                                                                                                            id = R.id.tv_recent_event_title;
                                                                                                            TextView tvRecentEventTitle = (TextView) rootView.findViewById(id);
                                                                                                            if (tvRecentEventTitle != null) {
                                                                                                                id = R.id.tv_record_time;
                                                                                                                TextView tvRecordTime = (TextView) rootView.findViewById(id);
                                                                                                                if (tvRecordTime != null) {
                                                                                                                    id = R.id.tv_recorder_hint;
                                                                                                                    TextView tvRecorderHint = (TextView) rootView.findViewById(id);
                                                                                                                    if (tvRecorderHint != null) {
                                                                                                                        id = R.id.tv_state;
                                                                                                                        TextView tvState = (TextView) rootView.findViewById(id);
                                                                                                                        if (tvState != null) {
                                                                                                                            id = R.id.tv_time;
                                                                                                                            TextView tvTime = (TextView) rootView.findViewById(id);
                                                                                                                            if (tvTime != null) {
                                                                                                                                id = R.id.tv_timer_tick;
                                                                                                                                AppTextView tvTimerTick = (AppTextView) rootView.findViewById(id);
                                                                                                                                if (tvTimerTick != null) {
                                                                                                                                    id = R.id.video_view;
                                                                                                                                    // The lookup succeeds only if the XML declares the
                                                                                                                                    // SDK's TXCloudVideoView class or a subclass.
                                                                                                                                    TXCloudVideoView videoView = (TXCloudVideoView) rootView.findViewById(id);
                                                                                                                                    if (videoView != null) {
                                                                                                                                        id = R.id.view_match_live_over;
                                                                                                                                        MatchLiveOverView viewMatchLiveOver = (MatchLiveOverView) rootView.findViewById(id);
                                                                                                                                        if (viewMatchLiveOver != null) {
                                                                                                                                            id = R.id.view_recent_event_bg;
                                                                                                                                            // No cast here, because the field type is plain
                                                                                                                                            // View.
                                                                                                                                            View viewRecentEventBg = rootView.findViewById(id);
                                                                                                                                            if (viewRecentEventBg != null) {
                                                                                                                                                id = R.id.view_recent_event_team_shirt;
                                                                                                                                                SimpleShapeTextView viewRecentEventTeamShirt = (SimpleShapeTextView) rootView.findViewById(id);
                                                                                                                                                if (viewRecentEventTeamShirt != null) {
                                                                                                                                                    id = R.id.view_team_shirt_select;
                                                                                                                                                    MatchTeamShirtSelectView viewTeamShirtSelect = (MatchTeamShirtSelectView) rootView.findViewById(id);
                                                                                                                                                    if (viewTeamShirtSelect != null) {
                                                                                                                                                        id = R.id.view_vs_background;
                                                                                                                                                        View viewVsBackground = rootView.findViewById(id);
                                                                                                                                                        if (viewVsBackground != null) {
                                                                                                                                                            id = R.id.view_watermark;
                                                                                                                                                            MatchWatermarkView viewWatermark = (MatchWatermarkView) rootView.findViewById(id);
                                                                                                                                                            if (viewWatermark != null) {
                                                                                                                                                                // Reached only when every lookup succeeded. rootView
                                                                                                                                                                // is cast to ConstraintLayout here, so a root of any
                                                                                                                                                                // other type still fails with ClassCastException
                                                                                                                                                                // even though every child was found.
                                                                                                                                                                return new MatchRecordLayoutBinding((ConstraintLayout) rootView, btnAwayGoal, btnCameraLine,
                                                                                                                                                                        btnCloseLive, btnEventAll, btnHomeGoal, btnLiveQuality, btnMatchOver,
                                                                                                                                                                        btnMatchStart, btnShare, btnStartRecord, btnWonderfulRecord, cameraLineView,
                                                                                                                                                                        cameraRadioBar, groupEventRecordAdd, groupRecentEvent, ivAwayStyle,
                                                                                                                                                                        ivHomeStyle, ivRecentEventEdit, ivStartBack, layoutRecorder, layoutRecorderStart,
                                                                                                                                                                        progressLoading, tvAwayName, tvHomeName, tvLiveKbs, tvRecentEventTitle,
                                                                                                                                                                        tvRecordTime, tvRecorderHint, tvState, tvTime, tvTimerTick, videoView,
                                                                                                                                                                        viewMatchLiveOver, viewRecentEventBg, viewRecentEventTeamShirt, viewTeamShirtSelect,
                                                                                                                                                                        viewVsBackground, viewWatermark);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. id still holds that lookup's ID, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
