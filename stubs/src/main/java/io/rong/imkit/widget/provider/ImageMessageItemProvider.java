// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.ImageMessageItemProvider): a picture message, drawn as its
// picture (the thumbnail, else the picture itself) at most a third of the screen wide.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView image = new ImageView(context);
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        image.setAdjustViewBounds(true);
        image.setMaxWidth(side);
        image.setMaxHeight(side);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return image;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        Uri picture = content.getThumUri() != null ? content.getThumUri() : content.getRemoteUri() != null ? content.getRemoteUri() : content.getLocalUri();
        v.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        ((ImageView) v).setImageURI(picture);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) { return new SpannableString("[图片]"); }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {}
}
