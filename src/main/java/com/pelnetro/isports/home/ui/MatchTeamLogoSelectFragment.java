/*
 * Shows a four-column grid of team logos fetched from a match API, lets the user tick one, and on
 * the title bar's right button posts the chosen logo in an EventMessage with code 4101 through
 * EventBusFacade before finishing the activity. loadPage calls loadLogos, whose success callback
 * turns each returned string into an unticked NamedFlag and hands the list to setData. Taps go
 * from the adapter's child-click listener through onItemClick to selectItem, which unticks the
 * previous logo and records the new name in selectedLogo, the field confirm reads.
 */
package com.pelnetro.isports.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.RecyclerFragment;
import com.pelnetro.isports.home.data.entity.MatchTeamLogoEntity;
import com.pelnetro.isports.home.ui.adapter.MatchTeamLogoAdapter;
import com.hjq.bar.TitleBar;

import app.config2.BaseCallback;
import app.event2.NamedFlag;
import app.event2.MatchEventApi;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MatchTeamLogoSelectFragment extends RecyclerFragment<MatchTeamLogoAdapter, NamedFlag>
{
    /**
     * Name of the last ticked logo; null until the first tap, so confirm shows a hint instead of
     * posting.
     */
    private String selectedLogo;

    @Override
    public void initViews(View target, Bundle savedInstanceState)
    {
        super.initViews(target, savedInstanceState);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null)
        {
            // The right title serves as the confirm button, wired to confirm below.
            titleBar.setRightTitle(R.string.ok);
            titleBar.setOnTitleBarListener(new OnTitleBarListener()
            {
                @Override
                public void onLeftClick(View v)
                {
                    // Back closes the screen without posting any logo.
                    ActivityUtils.finishActivity(getActivity());
                }

                @Override
                public void onTitleClick(View v)
                {
                }

                @Override
                public void onRightClick(View v)
                {
                    confirm();
                }
            });
        }
        // Pull-to-refresh is off, so the grid is only filled through loadPage.
        setRefreshEnabled(false);
    }

    /**
     * 创建 RecyclerView Layout Manager
     *
     * @return RecyclerView Layout Manager
     */
    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager()
    {
        // Four logos per row.
        return new GridLayoutManager(getContext(), 4);
    }

    /**
     * 创建适配器
     *
     * @return 适配器
     */
    @NonNull
    @Override
    public MatchTeamLogoAdapter createAdapter()
    {
        // The adapter starts without data; the list arrives later through setData once the request
        // succeeds.
        MatchTeamLogoAdapter adapter = new MatchTeamLogoAdapter(null);
        adapter.setOnChildClickListener((parent, view, position) -> onItemClick(parent, view, position));
        return adapter;
    }

    @Override
    public void loadPage(int page)
    {
        // Every page load reloads the whole logo list, whatever the page is.
        loadLogos();
    }

    private void onItemClick(ViewGroup parent, View view, int position)
    {
        selectItem(position);
    }

    private void selectItem(int position)
    {
        NamedFlag item = getItemAt(position);
        // Returns when there is no item at the position, or when the logo is already ticked, so a
        // second tap never unticks it.
        if (item == null || item.selected)
        {
            return;
        }
        List<NamedFlag> list = getDataList();
        int size = list.size();
        // Stops at the first other ticked item, because each earlier tap left no more than one
        // ticked.
        for (int i = 0; i < size; i++)
        {
            NamedFlag select = list.get(i);
            if (select.selected && !TextUtils.equals(item.name, select.name))
            {
                select.selected = false;
                notifyItemChanged(i);
                break;
            }
        }
        item.selected = true;
        notifyItemChanged(position);
        // Kept in step with the ticked item so confirm needs no scan of the list.
        this.selectedLogo = item.name;
    }

    private void confirm()
    {
        String logo = this.selectedLogo;
        // isEmpty is true for null as well as "", so confirming before any tap shows the hint.
        if (TextUtils.isEmpty(logo))
        {
            ToastUtils.showToastResource(R.string.match_team_logo_select_hint);
        }
        else
        {
            EventBusFacade.post(new EventMessage(4101, logo));
            ActivityUtils.finishActivity(getActivity());
        }
    }

    private void loadLogos()
    {
        BaseCallback<MatchTeamLogoEntity> callback = new BaseCallback<MatchTeamLogoEntity>(this)
        {
            @Override
            public void onRequestSuccess(@NonNull RequestCall request, @NonNull MatchTeamLogoEntity response)
            {
                setLogoList(response.getData());
            }

            // Failures are ignored; the grid keeps whatever it already showed.
            @Override
            public void onRequestError(@NonNull RequestCall request, @NonNull IOException exception)
            {
            }
        };
        MatchEventApi.getDefaultTeamLogo(getClassName(), callback);
    }

    private void setLogoList(List<String> list)
    {
        // A null or empty response leaves the current grid as it is instead of clearing it.
        if (list == null || list.isEmpty())
        {
            return;
        }
        List<NamedFlag> logoList = new ArrayList<>();
        for (String logo : list)
        {
            // Every logo starts unticked; for example, ["a", "b"] gives two NamedFlags with
            // selected false.
            logoList.add(new NamedFlag(logo, false));
        }
        setData(logoList);
    }
}
