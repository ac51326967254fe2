package chicken.dandanjia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.amap.api.location.AMapLocation;
import location.LocationManage;
import user.UserManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The 同城 tab lists the people of the user's city with their notes; a note written shows there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device measures it, where a finger taps a word
public class NativesTest {
    WSTMainActivity main;

    private static boolean shows(View view, String text) {
        return shown(view, text) != null;
    }

    private static View shown(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown() ? view : null;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Drawn on one line: its whole text, or, where a cut is allowed, a cut that ends in "…". */
    private static boolean oneLine(TextView view, boolean mayCut) {
        android.text.Layout line = view.getLayout();
        return line.getLineCount() == 1 && (line.getEllipsisCount(0) == 0 ? line.getLineEnd(0) == view.length() : mayCut);
    }

    @Before
    public void logIn() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000015");
        AppStart.chooseCity("330100");
        AMapLocation fix = new AMapLocation("gps"); // the device's location fix, handed over as its listener does
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setAdCode("330100");
        fix.setCity("杭州市");
        LocationManage.getInstance().saveLocationData(fix);
    }

    View nativesTab() throws Exception {
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(chicken.dandanjia.R.id.rbtn_natives));
        AppStart.settle(3000);
        return main.getWindow().getDecorView();
    }

    @Test
    @Config(qualifiers = "w320dp-h780dp") // the host's default width
    public void nativesTabListsThePeopleOfTheCity() throws Exception {
        for (String phone : List.of("13900006621", "13900006622")) { // the city room's envelope 7001 taken, its two shares, as the room opens it
            AppStart.logIn(phone);
            net.NetManage.getInstance().getApiServer(com.melnonex.api.apiserver.ImApi7Server.class)
                    .openRedPackage(new com.melnonex.api.params.OpenRedPackageParam("7001", UserManage.getInstance().getUserId())).execute();
        }
        for (String phone : List.of("13900006631", "13900006632", "13900006633", "13900006634", "13900006635")) { // 5 users enter the room: with the seed's 3, 8 members or more
            AppStart.logIn(phone);
            net.NetManage.getInstance().getApiServer(com.zennerix.module_im.ImApiServer.class).runtimeGroupInfo("room330100").execute();
        }
        AppStart.logIn("13800000015");
        View tab = nativesTab();
        assertTrue(shows(tab, "西湖边的阿明"));
        assertTrue(shows(tab, "有没有一起周末去灵隐寺的朋友")); // a neighbour's note
        assertFalse(shows(tab, "苏州的阿青"));
        AppStart.shot("natives-tab", tab);
        TextView name = (TextView) shown(tab, "小雨"); // a name of 15 characters, the longest the app lets a user choose
        assertTrue(name.getId() == com.melnonex.module_natives.R.id.tv_natives_name && oneLine(name, true));
        assertTrue("its distance beside it", oneLine(((View) name.getParent()).findViewById(com.melnonex.module_natives.R.id.tv_natives_location), false));
        ViewGroup members = main.getSupportFragmentManager().findFragmentByTag("native").requireView().findViewById(com.melnonex.module_natives.R.id.view_columexpansion);
        assertTrue("the city's group chat, by its members' pictures", members.isShown() && members.getChildCount() > 1);
        for (int i = 0; i < members.getChildCount(); i++)
            if (members.getChildAt(i).isShown()) assertTrue("a member's picture loaded", ((ImageView) members.getChildAt(i)).getDrawable() instanceof BitmapDrawable);
        TextView count = ((View) members.getParent()).findViewById(com.melnonex.module_natives.R.id.tv_native_chat_hint);
        TextView hint = ((View) members.getParent().getParent()).findViewById(com.melnonex.module_natives.R.id.tv_native_redbag_hint);
        assertTrue(count.getText() + " whole beside 8 pictures", members.getChildCount() > 8 && oneLine(count, false)
                && count.getWidth() >= count.getPaint().measureText(count.getText().toString()) && hint.isShown() && oneLine(hint, true)
                && ((View) count.getParent()).getTop() + count.getBottom() <= hint.getTop()); // the hint under it
    }

    @Test
    public void aNeighboursNoteOpensTheChatWithItsCardTellingWhenItWasWritten() throws Exception {
        AppStart.tap(shown(nativesTab(), "有没有一起周末去灵隐寺的朋友"));
        Activity chat = ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        AppStart.shot("natives-note-chat", chat.getWindow().getDecorView());
        assertTrue(shows(chat.getWindow().getDecorView(), "有没有一起周末去灵隐寺的朋友"));
        TextView title = chat.findViewById(com.example.module_im.R.id.tv_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("小雨") && oneLine(title, true));
        String written = ((TextView) chat.findViewById(com.example.module_im.R.id.timeTv)).getText().toString();
        assertTrue(written, written.matches("刚刚|\\d+分钟前|\\d+小时前"));
    }

    @Test
    public void aPersonTappedInTheListShowsTheSameNameAgeJobAndIntroOnTheirPage() throws Exception {
        View tab = nativesTab(), row = shown(tab, "西湖边的阿明");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppStart.tap(row);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        View page = Robolectric.buildActivity(AppStart.activityClass(intent), intent).setup().visible().get().getWindow().getDecorView();
        AppStart.settle(1500);
        AppStart.tap(page.findViewById(R.id.ll_additional)); // the 资料 tab, with the job
        AppStart.settle(300);
        AppStart.shot("natives-person-page", page);
        for (String seen : List.of("西湖边的阿明", "95后", "互联网 程序员", "周末常去西湖边跑步")) {
            assertTrue(seen, shows(tab, seen));
            assertTrue(seen, shows(page, seen));
        }
    }

    @Test
    public void theFilterListsThePeopleItChose() throws Exception {
        nativesTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("native").getView();
        AppStart.tap(tab.findViewById(com.melnonex.module_natives.R.id.iv_native_filter));
        AppStart.settle(1000);
        android.app.Dialog filter = AppStart.latestDialog();
        sexOptionsShow(filter);
        AppStart.tap(filter.findViewById(com.melnonex.module_natives.R.id.radio_natives_filter_woman));
        sexOptionsShow(filter); // 女 chosen, 全部 and 男 not
        AppStart.tap(filter.findViewById(com.melnonex.module_natives.R.id.tv_sure));
        AppStart.settle(1500);
        assertTrue(shows(tab, "小雨"));
        assertFalse(shows(tab, "西湖边的阿明"));
    }

    /** Each 性别 option of the filter shows its word and its circle apart from the dialog's background. */
    private static void sexOptionsShow(android.app.Dialog filter) {
        ViewGroup group = filter.findViewById(com.melnonex.module_natives.R.id.flow_sex_select);
        int back = ((ColorDrawable) ((View) group.getParent()).getBackground()).getColor(), circle = 0;
        for (int i = 0; i < group.getChildCount(); i++, circle = 0) {
            CompoundButton option = (CompoundButton) group.getChildAt(i);
            Bitmap drawn = Bitmap.createBitmap(option.getButtonDrawable().getIntrinsicWidth(), option.getHeight(), Bitmap.Config.ARGB_8888);
            drawn.eraseColor(back);
            option.draw(new Canvas(drawn)); // the circle, at the option's left
            for (int x = 0; x < drawn.getWidth(); x++) for (int y = 0; y < drawn.getHeight(); y++) if (apart(drawn.getPixel(x, y), back)) circle++;
            assertTrue(option.getText() + ": its word", apart(option.getCurrentTextColor(), back));
            assertTrue(option.getText() + ": its circle", circle > 20);
        }
    }

    private static boolean apart(int colour, int back) {
        return Math.abs(Color.red(colour) - Color.red(back)) + Math.abs(Color.green(colour) - Color.green(back)) + Math.abs(Color.blue(colour) - Color.blue(back)) > 200;
    }

    /** The 同城 tab's 写纸条 button, tapped: the note editor. */
    private Activity noteEditor(View tab) throws Exception {
        AppStart.tap((View) HomeNewsTest.find(tab, "写纸条").getParent());
        Activity edit = AppStart.next(main);
        AppStart.settle(1000);
        return edit;
    }

    @Test
    public void aNoteWrittenShowsInTheNativesList() throws Exception {
        Activity edit = noteEditor(nativesTab());
        assertTrue("the seek bar is named", shows(edit.getWindow().getDecorView(), "有效天数"));
        ((EditText) edit.findViewById(com.melnonex.module_natives.R.id.et_login_profile)).setText("今晚河坊街有人一起吃夜宵吗");
        AppStart.tap(edit.findViewById(com.melnonex.module_natives.R.id.tv_title_right));
        AppStart.settle(1500);
        assertTrue(edit.isFinishing());
        View tab = nativesTab();
        assertTrue(shows(tab, "今晚河坊街有人一起吃夜宵吗"));
        Activity again = noteEditor(tab); // the editor lists the user's own notes, under their heading
        AppStart.shot("natives-note-editor", again.getWindow().getDecorView());
        assertTrue(shows(again.findViewById(com.melnonex.module_natives.R.id.ll_notList), "我的纸条"));
        assertTrue(shows(again.findViewById(com.melnonex.module_natives.R.id.rv_Tape_Chat), "今晚河坊街有人一起吃夜宵吗"));
    }

    @Test
    public void aNoteOneUserWroteShowsInAnotherUsersNativesListOfTheSameCity() throws Exception {
        AppStart.logIn("13800004401");
        String writer = UserManage.getInstance().getUserId();
        Activity edit = noteEditor(nativesTab());
        ((EditText) edit.findViewById(com.melnonex.module_natives.R.id.et_login_profile)).setText("明早六点断桥边有人一起晨跑吗");
        AppStart.tap(edit.findViewById(com.melnonex.module_natives.R.id.tv_title_right));
        AppStart.settle(1500);
        AppStart.logIn("13800004402"); // another user of Hangzhou opens 同城
        View tab = nativesTab(), row = shown(tab, "明早六点断桥边有人一起晨跑吗");
        AppStart.shot("natives-city-note", tab);
        assertTrue("the note reached the city", row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue("the note under its writer's name", shows(row, "用户" + writer));
    }
}
