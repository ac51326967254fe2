// Stand-in for the RongCloud IM SDK (io.rong.imkit.RongExtension): the input panel under a conversation: voice toggle, text
// box, emoji toggle, plugin toggle and send button, over a board that shows the emoji tabs or the plugins of the
// registered extension modules.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final LinearLayout bar, board;
    private ConversationFragment fragment;
    private IPluginModule resultPlugin;
    private int resultCode = -1;
    private IPluginRequestPermissionResultCallback permissionPlugin;

    public RongExtension(Context context) { this(context, null); }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView voice = toggle(R.id.rc_voice_toggle, android.R.drawable.ic_btn_speak_now);
        editText = new EditText(context);
        editText.setId(R.id.rc_edit_text);
        ImageView emoticon = toggle(R.id.rc_emoticon_toggle, android.R.drawable.btn_star);
        ImageView plugin = toggle(R.id.rc_plugin_toggle, android.R.drawable.ic_menu_add);
        Button send = new Button(context);
        send.setText(R.string.rc_send);
        bar.addView(voice);
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(emoticon);
        bar.addView(plugin);
        bar.addView(send);
        board = new LinearLayout(context);
        board.setOrientation(VERTICAL);
        board.setVisibility(GONE);
        addView(bar);
        addView(board);
        voice.setOnClickListener(v -> {
            collapseExtension();
            if (fragment != null) fragment.onSwitchToggleClick(v, bar);
        });
        editText.setOnClickListener(v -> {
            collapseExtension();
            if (fragment != null) fragment.onEditTextClick(editText);
        });
        emoticon.setOnClickListener(v -> {
            showBoard(true);
            if (fragment != null) fragment.onEmoticonToggleClick(v, board);
        });
        plugin.setOnClickListener(v -> {
            showBoard(false);
            if (fragment != null) fragment.onPluginToggleClick(v, board);
        });
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (fragment == null || text.trim().isEmpty()) return;
            RongIM.getInstance().sendMessage(Message.obtain(fragment.getTargetId(), fragment.getConversationType(), TextMessage.obtain(text)), text, null, null);
            editText.setText("");
        });
    }

    private ImageView toggle(int id, int drawable) {
        ImageView v = new ImageView(getContext());
        v.setId(id);
        v.setImageResource(drawable);
        v.setPadding(12, 12, 12, 12);
        return v;
    }

    private void showBoard(boolean emoticons) {
        board.removeAllViews();
        if (fragment == null) return;
        List<IPluginModule> plugins = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (emoticons) {
                for (IEmoticonTab tab : module.getEmoticonTabs()) board.addView(tab.obtainTabPager(getContext(), editText));
            } else {
                List<IPluginModule> list = module.getPluginModules(fragment.getConversationType());
                if (list != null) plugins.addAll(list);
            }
        }
        LinearLayout row = null;
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule p = plugins.get(i);
            final int position = i;
            if (i % 4 == 0) board.addView(row = new LinearLayout(getContext()));
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(p.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, p.obtainDrawable(getContext()), null, null);
            item.setOnClickListener(v -> fragment.onPluginClicked(p, position));
            row.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        board.setVisibility(VISIBLE);
    }

    public void bind(ConversationFragment fragment) { this.fragment = fragment; }

    public EditText getInputEditText() { return editText; }

    public void collapseExtension() { board.setVisibility(GONE); }

    public Conversation.ConversationType getConversationType() { return fragment.getConversationType(); }

    public String getTargetId() { return fragment.getTargetId(); }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        resultCode = requestCode;
        if (plugin instanceof CombineLocationPlugin) ((CombineLocationPlugin) plugin).to(this);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin == null || requestCode != this.resultCode) return;
        IPluginModule p = resultPlugin;
        resultPlugin = null;
        p.onActivityResult(requestCode, resultCode, data);
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback plugin) {
        permissionPlugin = plugin;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionPlugin == null) return;
        IPluginRequestPermissionResultCallback p = permissionPlugin;
        permissionPlugin = null;
        p.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }
}
