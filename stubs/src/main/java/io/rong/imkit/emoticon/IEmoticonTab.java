// Stand-in for the RongCloud IM SDK (io.rong.imkit.emoticon.IEmoticonTab): one tab of the emoji board.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public interface IEmoticonTab {
    /** The tab's page; picking an emoji types it into the input box. */
    View obtainTabPager(Context context, EditText input);
}
