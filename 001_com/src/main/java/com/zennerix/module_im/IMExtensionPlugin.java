/*
 * Fills the RongIM input panel with custom plugins by extending the default extension module.
 * Every conversation type gets the post and ask-grain buttons, private chats also get send-grain,
 * and the emoticon tabs stay the default ones. A new list with new plugin instances is built on
 * each call.
 */
package com.zennerix.module_im;

import com.zennerix.module_im.plugin.AskGrainPlugin;
import com.zennerix.module_im.plugin.PostPlugin;
import com.zennerix.module_im.plugin.SendGrainPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class IMExtensionPlugin extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) { //plugin 可以区分会话类型
        List<IPluginModule> pluginModules = new ArrayList<>();

        //自定义 Plugin 添加进去
        pluginModules.add(new PostPlugin());
        pluginModules.add(new AskGrainPlugin());
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pluginModules.add(new SendGrainPlugin());
        }

        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() { //表情 tab
        return super.getEmoticonTabs();
    }
}
