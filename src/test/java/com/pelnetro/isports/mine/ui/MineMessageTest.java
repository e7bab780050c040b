package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.mine.data.entity.FaceIdEntity;
import com.pelnetro.isports.mine.data.entity.FaceIdInitEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.face.FaceVerifyParams;
import project.sports.app.user.login.FaceIdApi;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MineMessageTest {

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        MineHomeTest.freshClock();
    }

    /** Each passed face check leaves the user a notice. */
    private static void addNotices(int count) {
        for (int i = 0; i < count; i++) {
            FaceVerifyParams params = FaceVerifyParams.create();
            params.orderNo = new StandIn.Reply<FaceIdInitEntity>() { }.call(r -> LoginApi.getFaceIdInit("t", r)).getData().getOrder_no();
            params.realName = "张三";
            params.idNumber = "11010519491231002X";
            new StandIn.Reply<FaceIdEntity>() { }.call(r -> FaceIdApi.fetchFaceId("t", params, r));
            new StandIn.Reply<BaseEntity>() { }.call(r -> LoginApi.checkFaceId("t", params.orderNo, r));
        }
    }

    /** Scrolls to the end and drags up, as a user asks for the next page. */
    private static void dragUp(ContainerActivity activity, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = activity.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -1, 100, 0));
        StandIn.waitFor(() -> true);
    }

    @Test
    public void messagesArePagedAndTappingMarksRead() {
        StandIn.login("13800000031");
        addNotices(11);
        ContainerActivity activity = MineHomeTest.open(UserMessageFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, item.findViewById(R.id.view_read).getVisibility());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_read).getVisibility());

        dragUp(activity, list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // 最后一页之后不再加载
        dragUp(activity, list);
        UserMessageFragment fragment = (UserMessageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        assertEquals(2, fragment.getProgress());

        // 已读状态保存在本地，重新打开仍为已读
        ContainerActivity again = MineHomeTest.open(UserMessageFragment.class);
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list2.getAdapter().getItemCount() == 10);
        assertEquals(View.INVISIBLE, list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_read).getVisibility());
        assertEquals(View.VISIBLE, list2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_read).getVisibility());
    }
}
