package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.module_community.fragment.FragmentRecommend;
import com.zennerix.module_community.postdetail.PostDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circle tab lists the posts of the city; a post's detail shows its text and comments, and takes new ones. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static RecyclerView circle() throws Exception {
        AppStart.startBackend();
        Routing.fromThisApp();
        AppStart.logIn("13800000003");
        AppStart.chooseCity("330100");
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(R.id.rbtn_circle));
        AppStart.settle(2500);
        Fragment index = main.getSupportFragmentManager().findFragmentByTag("circle");
        for (Fragment f : index.getChildFragmentManager().getFragments())
            if (f instanceof FragmentRecommend) return f.getView().findViewById(com.zennerix.module_community.R.id.rv_post);
        throw new AssertionError("no recommended list");
    }

    @Test
    public void circleTabListsPostsAndLikesOne() throws Exception {
        RecyclerView list = circle();
        System.out.println("DBG adapter=" + list.getAdapter() + " count=" + (list.getAdapter()==null?-1:list.getAdapter().getItemCount()) + " h=" + list.getHeight() + " kids=" + list.getChildCount() + " shown=" + list.isShown() + " calls=" + AppStart.backend.calls);
        assertTrue(shows(list, "周末去哪儿玩"));
        assertTrue(shows(list, "新开的面馆味道不错"));
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        AppStart.tap(card.findViewById(com.zennerix.module_community.R.id.ll_like));
        AppStart.settle(1000);
        assertTrue(card.findViewById(com.zennerix.module_community.R.id.iv_like_state).isSelected());
        assertEquals("1", ((TextView) card.findViewById(com.zennerix.module_community.R.id.tv_likeNum)).getText().toString());
        assertTrue(AppStart.backend.calls.contains("POST /v1/news/security/action/new/like"));
    }

    @Test
    public void postDetailShowsTheTextAndTakesAComment() throws Exception {
        RecyclerView list = circle();
        AppStart.tap(list.findViewHolderForAdapterPosition(2).itemView);
        PostDetailActivity detail = (PostDetailActivity) AppStart.next(list.getContext() instanceof android.app.Activity
                ? (android.app.Activity) list.getContext() : null);
        AppStart.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "片儿川很正宗"));
        AppStart.tap(detail.findViewById(com.zennerix.module_community.R.id.tv_reply));
        CommentInputDialog input = (CommentInputDialog) AppStart.latestDialog();
        ((EditText) input.findViewById(com.zennerix.module_community.R.id.et_input)).setText("加个蛋更好吃");
        AppStart.tap(input.findViewById(com.zennerix.module_community.R.id.tv_submit));
        AppStart.settle(2000);
        assertTrue(shows(detail.findViewById(com.zennerix.module_community.R.id.rv_comment), "加个蛋更好吃"));
    }
}
