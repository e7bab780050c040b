/*
 * Lets the user pick a shirt colour for the home and the away team, eight swatches per side, shows
 * the match title, team names and logos, and passes both choices to a Callback when the start
 * button is pressed. init inflates the layout, wires each swatch to a handler that calls
 * setShirtColor with the side and a TeamColor constant, and preselects red for home and blue for
 * away. setShirtColor hides that side's ticks, shows the matching tick and shirt image, and stores
 * ColorUtils' name for the colour in homeStyle or awayStyle. startLive checks that both names are
 * non-empty and differ before calling onStartLive; back and share only forward to the callback, so
 * none of these reach anything until setCallback has installed one.
 */
package com.pelnetro.isports.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.support.widget.AppFrameLayout;

import app.event2.MatchConstants;
import app.image.ImageLoader;
import app.util.ColorUtils;
import app.util.ToastUtils;

public class MatchTeamShirtSelectView extends AppFrameLayout
{
    private TextView matchTitleView;

    private TextView homeNameView;
    private TextView awayNameView;

    /**
     * Shirt images that setShirtColor swaps to picture the chosen colour for each side.
     */
    private ImageView homeShirtView;
    private ImageView awayShirtView;

    /**
     * Team logos filled by bindMatch.
     */
    private ImageView homeLogoView;
    private ImageView awayLogoView;

    // home red select
    private View homeRedSelectIcon;
    // home yellow select
    private View homeYellowSelectIcon;
    // home orange select
    private View homeOrangeSelectIcon;
    // home blue select
    private View homeBlueSelectIcon;
    // home black select
    private View homeBlackSelectIcon;
    // home white select
    private View homeWhiteSelectIcon;
    // home purple select
    private View homePurpleSelectIcon;
    // home green select
    private View homeGreenSelectIcon;

    // away red select
    private View awayRedSelectIcon;
    // away yellow select
    private View awayYellowSelectIcon;
    // away orange select
    private View awayOrangeSelectIcon;
    // away blue select
    private View awayBlueSelectIcon;
    // away black select
    private View awayBlackSelectIcon;
    // away white select
    private View awayWhiteSelectIcon;
    // away purple select
    private View awayPurpleSelectIcon;
    // away green select
    private View awayGreenSelectIcon;

    /**
     * ColorUtils' name for the colour last chosen for each side; startLive compares the two and
     * passes them to onStartLive.
     */
    private String homeStyle;
    private String awayStyle;

    /**
     * Null until setCallback; every dispatch checks for null, so actions before then are dropped.
     */
    private Callback callback;

    public MatchTeamShirtSelectView(@NonNull Context context)
    {
        super(context);
    }

    public MatchTeamShirtSelectView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MatchTeamShirtSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs)
    {
        // Inflating with this as parent attaches the children to this view, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.match_team_shirt_select_layout, this);
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.btn_share).setOnClickListener(view -> dispatchShare(view));
        this.matchTitleView = findViewById(R.id.tv_match_title);
        this.homeNameView = findViewById(R.id.tv_home_name);
        this.awayNameView = findViewById(R.id.tv_away_name);
        this.homeShirtView = findViewById(R.id.iv_home_shirt);
        this.awayShirtView = findViewById(R.id.iv_away_shirt);
        this.homeLogoView = findViewById(R.id.iv_home_logo);
        this.awayLogoView = findViewById(R.id.iv_away_logo);
        // home red
        findViewById(R.id.view_home_red).setOnClickListener(view -> onHomeRedClick(view));
        // home yellow
        findViewById(R.id.view_home_yellow).setOnClickListener(view -> onHomeYellowClick(view));
        // home orange
        findViewById(R.id.view_home_orange).setOnClickListener(view -> onHomeOrangeClick(view));
        // home blue
        findViewById(R.id.view_home_blue).setOnClickListener(view -> onHomeBlueClick(view));
        // home black
        findViewById(R.id.view_home_black).setOnClickListener(view -> onHomeBlackClick(view));
        // home white
        findViewById(R.id.view_home_white).setOnClickListener(view -> onHomeWhiteClick(view));
        // home purple
        findViewById(R.id.view_home_purple).setOnClickListener(view -> onHomePurpleClick(view));
        // home green
        findViewById(R.id.view_home_green).setOnClickListener(view -> onHomeGreenClick(view));
        // Tick marks over the home swatches; setShirtColor hides all eight and then shows the one
        // matching the chosen colour.
        this.homeRedSelectIcon = findViewById(R.id.icon_home_select_red);
        this.homeYellowSelectIcon = findViewById(R.id.icon_home_select_yellow);
        this.homeOrangeSelectIcon = findViewById(R.id.icon_home_select_orange);
        this.homeBlueSelectIcon = findViewById(R.id.icon_home_select_blue);
        this.homeBlackSelectIcon = findViewById(R.id.icon_home_select_black);
        this.homeWhiteSelectIcon = findViewById(R.id.icon_home_select_white);
        this.homePurpleSelectIcon = findViewById(R.id.icon_home_select_purple);
        this.homeGreenSelectIcon = findViewById(R.id.icon_home_select_green);
        // away red
        findViewById(R.id.view_away_red).setOnClickListener(view -> onAwayRedClick(view));
        // away yellow
        findViewById(R.id.view_away_yellow).setOnClickListener(view -> onAwayYellowClick(view));
        // away orange
        findViewById(R.id.view_away_orange).setOnClickListener(view -> onAwayOrangeClick(view));
        // away blue
        findViewById(R.id.view_away_blue).setOnClickListener(view -> onAwayBlueClick(view));
        // away black
        findViewById(R.id.view_away_black).setOnClickListener(view -> onAwayBlackClick(view));
        // away white
        findViewById(R.id.view_away_white).setOnClickListener(view -> onAwayWhiteClick(view));
        // away purple
        findViewById(R.id.view_away_purple).setOnClickListener(view -> onAwayPurpleClick(view));
        // away green
        findViewById(R.id.view_away_green).setOnClickListener(view -> onAwayGreenClick(view));
        // The away ticks, handled the same way by the away branch of setShirtColor.
        this.awayRedSelectIcon = findViewById(R.id.icon_away_select_red);
        this.awayYellowSelectIcon = findViewById(R.id.icon_away_select_yellow);
        this.awayOrangeSelectIcon = findViewById(R.id.icon_away_select_orange);
        this.awayBlueSelectIcon = findViewById(R.id.icon_away_select_blue);
        this.awayBlackSelectIcon = findViewById(R.id.icon_away_select_black);
        this.awayWhiteSelectIcon = findViewById(R.id.icon_away_select_white);
        this.awayPurpleSelectIcon = findViewById(R.id.icon_away_select_purple);
        this.awayGreenSelectIcon = findViewById(R.id.icon_away_select_green);
        // The start button leads to startLive, which validates the two styles before notifying the
        // callback.
        findViewById(R.id.btn_start_live).setOnClickListener(view -> onStartLiveClick(view));
        // set default color selected
        setShirtColor(true, MatchConstants.TeamColor.RED);
        // With these two defaults both styles are already set before any tap, so startLive can go
        // ahead without the user touching a swatch.
        setShirtColor(false, MatchConstants.TeamColor.BLUE);
    }

    public void bindMatch(MatchDetailItem match)
    {
        // A null match leaves the title, names and logos as they were.
        if (match == null)
        {
            return;
        }
        this.matchTitleView.setText(match.getMatch_name());
        this.homeNameView.setText(match.getHome_name());
        this.awayNameView.setText(match.getAway_name());
        // Each logo is loaded from the match's icon value, with team_default_ic and CENTER_CROP
        // passed to the loader.
        ImageLoader.load(this.homeLogoView, match.getHome_icon(), R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        ImageLoader.load(this.awayLogoView, match.getAway_icon(), R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
    }

    private void hideHomeSelectIcons()
    {
        // INVISIBLE rather than GONE keeps each tick's space, so the swatch row does not shift
        // when ticks change.
        this.homeRedSelectIcon.setVisibility(View.INVISIBLE);
        this.homeYellowSelectIcon.setVisibility(View.INVISIBLE);
        this.homeOrangeSelectIcon.setVisibility(View.INVISIBLE);
        this.homeBlueSelectIcon.setVisibility(View.INVISIBLE);
        this.homeBlackSelectIcon.setVisibility(View.INVISIBLE);
        this.homeWhiteSelectIcon.setVisibility(View.INVISIBLE);
        this.homePurpleSelectIcon.setVisibility(View.INVISIBLE);
        this.homeGreenSelectIcon.setVisibility(View.INVISIBLE);
    }

    private void hideAwaySelectIcons()
    {
        this.awayRedSelectIcon.setVisibility(View.INVISIBLE);
        this.awayYellowSelectIcon.setVisibility(View.INVISIBLE);
        this.awayOrangeSelectIcon.setVisibility(View.INVISIBLE);
        this.awayBlueSelectIcon.setVisibility(View.INVISIBLE);
        this.awayBlackSelectIcon.setVisibility(View.INVISIBLE);
        this.awayWhiteSelectIcon.setVisibility(View.INVISIBLE);
        this.awayPurpleSelectIcon.setVisibility(View.INVISIBLE);
        this.awayGreenSelectIcon.setVisibility(View.INVISIBLE);
    }

    private void onBackClick(View v)
    {
        // Back is forwarded to the callback; this view does not close anything on its own.
        dispatchBack();
    }

    private void dispatchBack()
    {
        if (this.callback != null)
        {
            this.callback.onBack();
        }
    }

    private void dispatchShare(View v)
    {
        if (this.callback != null)
        {
            // The share button's own view is passed on to onShare.
            this.callback.onShare(v);
        }
    }

    /**
     * Each swatch handler passes a TeamColor constant that setShirtColor also lists as a case. If
     * a handler's value and its case drift apart, the tap hides every tick and leaves the shirt
     * image unchanged.
     */
    private void onHomeRedClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.RED);
    }

    private void onHomeYellowClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.YELLOW);
    }

    private void onHomeOrangeClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.ORANGE);
    }

    private void onHomeBlueClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.BLUE);
    }

    private void onHomeBlackClick(View view)
    {
        // The black swatch sends NAVY; the NAVY case in setShirtColor shows the black tick and the
        // black shirt image.
        setShirtColor(true, MatchConstants.TeamColor.NAVY);
    }

    private void onHomeWhiteClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.WHITE);
    }

    private void onHomePurpleClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.PURPLE);
    }

    private void onHomeGreenClick(View view)
    {
        setShirtColor(true, MatchConstants.TeamColor.GREEN);
    }

    private void onAwayRedClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.RED);
    }

    private void onAwayYellowClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.YELLOW);
    }

    private void onAwayOrangeClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.ORANGE);
    }

    private void onAwayBlueClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.BLUE);
    }

    private void onAwayBlackClick(View view)
    {
        // Same NAVY mapping as the home black swatch, on the away side.
        setShirtColor(false, MatchConstants.TeamColor.NAVY);
    }

    private void onAwayWhiteClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.WHITE);
    }

    private void onAwayPurpleClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.PURPLE);
    }

    private void onAwayGreenClick(View view)
    {
        setShirtColor(false, MatchConstants.TeamColor.GREEN);
    }

    /**
     * Updates one side only; the home and away branches handle the same eight constants. For
     * example, (false, BLUE) hides the eight away ticks, shows awayBlueSelectIcon, sets the away
     * shirt to team_shirt_select_blue_ic and stores ColorUtils.getColorName(BLUE) in awayStyle. A
     * colour with no case hides every tick on that side, keeps the previous shirt image and still
     * updates the style.
     */
    private void setShirtColor(boolean home, int color)
    {
        if (home)
        {
            // Hiding first leaves only the case's tick visible, whichever colour was ticked
            // before.
            hideHomeSelectIcons();
            switch (color)
            {
                case MatchConstants.TeamColor.RED:
                    this.homeRedSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_red_ic);
                    break;

                case MatchConstants.TeamColor.YELLOW:
                    this.homeYellowSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_yellow_ic);
                    break;

                case MatchConstants.TeamColor.ORANGE:
                    this.homeOrangeSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_orange_ic);
                    break;

                case MatchConstants.TeamColor.BLUE:
                    this.homeBlueSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_blue_ic);
                    break;

                case MatchConstants.TeamColor.NAVY:
                    this.homeBlackSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_black_ic);
                    break;

                case MatchConstants.TeamColor.WHITE:
                    this.homeWhiteSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_white_ic);
                    break;

                case MatchConstants.TeamColor.PURPLE:
                    this.homePurpleSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_purple_ic);
                    break;

                case MatchConstants.TeamColor.GREEN:
                    this.homeGreenSelectIcon.setVisibility(View.VISIBLE);
                    this.homeShirtView.setImageResource(R.mipmap.team_shirt_select_green_ic);
                    break;
            }
            // Set after the switch, so the stored name follows the requested colour even when no
            // case matched it.
            this.homeStyle = ColorUtils.getColorName(color);
        }
        else
        {
            // The away branch touches only away views and awayStyle, so a home tap never disturbs
            // the away choice.
            hideAwaySelectIcons();
            switch (color)
            {
                case MatchConstants.TeamColor.RED:
                    this.awayRedSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_red_ic);
                    break;

                case MatchConstants.TeamColor.YELLOW:
                    this.awayYellowSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_yellow_ic);
                    break;

                case MatchConstants.TeamColor.ORANGE:
                    this.awayOrangeSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_orange_ic);
                    break;

                case MatchConstants.TeamColor.BLUE:
                    this.awayBlueSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_blue_ic);
                    break;

                case MatchConstants.TeamColor.NAVY:
                    this.awayBlackSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_black_ic);
                    break;

                case MatchConstants.TeamColor.WHITE:
                    this.awayWhiteSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_white_ic);
                    break;

                case MatchConstants.TeamColor.PURPLE:
                    this.awayPurpleSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_purple_ic);
                    break;

                case MatchConstants.TeamColor.GREEN:
                    this.awayGreenSelectIcon.setVisibility(View.VISIBLE);
                    this.awayShirtView.setImageResource(R.mipmap.team_shirt_select_green_ic);
                    break;
            }
            // Mirrors homeStyle; startLive compares the two names rather than the colour
            // constants.
            this.awayStyle = ColorUtils.getColorName(color);
        }
    }

    private void onStartLiveClick(View view)
    {
        startLive();
    }

    private void startLive()
    {
        String homeStyle = this.homeStyle;
        // The checks run in order home, away, same colour, and each failure shows its own hint and
        // stops.
        if (TextUtils.isEmpty(homeStyle))
        {
            ToastUtils.showToastResource(R.string.match_team_home_style_select);
            return;
        }
        String awayStyle = this.awayStyle;
        if (TextUtils.isEmpty(awayStyle))
        {
            ToastUtils.showToastResource(R.string.match_team_away_style_select);
            return;
        }
        // Equal names, for example red chosen for both sides, are refused so the two teams stay
        // distinguishable.
        if (TextUtils.equals(homeStyle, awayStyle))
        {
            ToastUtils.showToastResource(R.string.match_team_same_style_select);
            return;
        }
        // Validated names reach the callback only if one is set; otherwise the tap does nothing
        // further.
        if (this.callback != null)
        {
            this.callback.onStartLive(homeStyle, awayStyle);
        }
    }

    public void setCallback(Callback callback)
    {
        // Replaces any earlier callback; passing null turns back, share and start into no-ops.
        this.callback = callback;
    }

    /**
     * Receives the view's actions: onBack from the back button, onShare with the share button's
     * view, and onStartLive with the home and away colour names after startLive's checks pass.
     */
    public interface Callback
    {
        void onBack();

        void onShare(View view);

        void onStartLive(String home, String away);
    }
}
