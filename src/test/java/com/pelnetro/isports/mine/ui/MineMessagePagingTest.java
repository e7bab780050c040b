/*
 * Drives UserMessageFragment inside ContainerActivity against the StandInServer returned by
 * StandIn.server(); the first test adds notices to it for a logged-in number. drag feeds touch
 * sequences to the refresh layout, pulling up for the next page or down for a refresh. title reads
 * an item's heading from a visible row. The second test points ServerUrls.apiHost at a failing
 * address to step through the empty view's failure, retry and empty states.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ServerUrls;
import app.http.HttpManager;
import app.login.UserPrefs;
import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;
import testsupport.StandIn;

/**
 * 系统消息列表：分页基类的首页、加载更多、没有更多、下拉刷新，空页面的加载中/失败重试/空数据，标题栏返回
 */
@RunWith(RobolectricTestRunner.class)
public class MineMessagePagingTest {
    /**
     * Kept from setUp so a test can add notices for a number.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        LoginManager.getInstance().logout();
    }

    private ContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("key_name", UserMessageFragment.class.getName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** Drags a finger by dy pixels over the view, as a pull down (dy > 0) or pull up. */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Pull down runs from y 100 to 100 + dy. Pull up starts lower and ends at 100: with dy
        // -400 the finger goes from 500 to 100.
        float y = dy > 0 ? 100 : 100 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // The move sits halfway along the drag, at t+50, before the up at t+100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    private static String title(RecyclerView list, int child) {
        // Reads from a laid-out child, so only rows currently on screen can be read.
        return ((TextView) list.getChildAt(child).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pagesLoadOnPullUpStopAtTheLastAndRestartOnPullDown() {
        String mobile = "13900000101";
        StandIn.login(mobile);
        for (int i = 1; i <= 12; i++) {
            server.addNotice(mobile, "消息" + i, "内容" + i);
        }
        ContainerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View refresh = activity.findViewById(R.id.refresh_layout);
        // There are twelve notices but the first page holds ten, newest first.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("消息12", title(list, 0));
        assertEquals("消息11", title(list, 1));

        // 点击未读消息：本地标为已读
        list.getChildAt(1).performClick();
        StandIn.waitFor(() -> list.getChildAt(1).findViewById(R.id.view_read).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_read).getVisibility());
        // The clicked notice is stored locally as one id, while the row above it keeps its unread
        // marker.
        assertEquals(1, UserPrefs.getInstance().getMessageIds().size());

        // A pull up only loads more once the list cannot scroll any further down.
        list.scrollToPosition(9);
        StandIn.waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, -400);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 13);

        // 第二页是最后一页：再上拉不再请求，即使服务器上又多了消息
        for (int i = 13; i <= 21; i++) {
            server.addNotice(mobile, "消息" + i, "内容" + i);
        }
        list.scrollToPosition(12);
        StandIn.waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, -400);
        // The sleep gives a request time to start. Waiting for OkHttp's running call count to
        // reach zero then shows nothing is still in flight before the count is checked.
        SystemClock.sleep(200);
        StandIn.waitFor(() -> HttpManager.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        assertEquals(13, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        StandIn.waitFor(() -> !list.canScrollVertically(-1));
        drag(refresh, 400);
        // A pull down restarts from the first page, which now begins with notice 21.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10 && "消息21".equals(title(list, 0)));

        // The title bar's left view finishes the activity.
        activity.getTitleBar().getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadOffersRetryThenShowsEmpty() {
        // ServerUrls.apiHost is global, so pointing it at this local port makes the first load
        // fail.
        ServerUrls.apiHost = "http://127.0.0.1:1";
        ContainerActivity activity = open();
        TextView tips = activity.findViewById(R.id.tv_empty);
        View retry = activity.findViewById(R.id.btn_empty);
        StandIn.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.empty_failed), tips.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        // 重试：先显示加载中；未登录时服务器回 errno -1，列表为空
        StandIn.server();
        // StandIn.server() is called again just before, so the retry goes to the server. The
        // loading text and hidden button are checked right after the click, before any reply
        // arrives.
        retry.performClick();
        assertEquals(activity.getString(R.string.empty_load), tips.getText().toString());
        assertFalse(retry.getVisibility() == View.VISIBLE);
        StandIn.waitFor(() -> activity.getString(R.string.empty).equals(tips.getText().toString()));
        assertFalse(retry.getVisibility() == View.VISIBLE);
        // With no login the list stays empty, and no retry button is offered.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
