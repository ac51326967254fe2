/*
 * Builds a bottom sheet with a four-column grid of share targets, an optional report row and a
 * cancel button, all set up in the constructor. Taps go to an OnItemClickListener set after
 * construction; share taps are mapped through shareBeanList to one listener method per platform
 * id. isHasReport shows or hides the report row with its divider and returns the dialog, so calls
 * can be chained.
 */
package chicken.dandanjia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.R;

import com.zennerix.framework.common.OnViewClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pojo.ShareBean;

import share.ShareDialogAdapter;

public class NewsDetailMoreDialog extends Dialog {

    private LinearLayout ll_report;
    private RecyclerView rv_share;
    private ShareDialogAdapter dialogAdapter;
    private OnItemClickListener itemClickListener;
    private TextView tv_cancel;
    private View line1;
    /**
     * Holds the share entries in grid order; the item click handler reads it by position to find
     * the platform id, so it must match the adapter's data.
     */
    private List<ShareBean> shareBeanList=new ArrayList<>();

    public NewsDetailMoreDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_newsdetail_more);
        getWindow().setGravity(Gravity.BOTTOM);//可以设置dialog显示的位置
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        rv_share=findViewById(R.id.rv_share);
        tv_cancel=findViewById(com.zennerix.video.R.id.tv_cancel);
        ll_report=findViewById(R.id.ll_report);
        line1=findViewById(R.id.line1);
        // initData fills shareBeanList and returns that same list, so the adapter and the click
        // handler see the same entries.
        dialogAdapter=new ShareDialogAdapter(R.layout.item_share_dialog,initData());
        rv_share.setLayoutManager(new GridLayoutManager(context,4));
        rv_share.setHasFixedSize(true);
        rv_share.setAdapter(dialogAdapter);
        tv_cancel.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Cancel notifies the listener before closing, while report closes first and
                // notifies after.
                if(itemClickListener!=null){
                    itemClickListener.cancel();
                }
                dismiss();
            }
        });
        ll_report.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if(itemClickListener!=null){
                    itemClickListener.report();
                }
            }
        });


        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if(itemClickListener!=null){
                    // Without a listener a share tap neither closes the dialog nor does anything
                    // else. Example: tapping the third cell gives position 2, whose entry has
                    // platform id 2, so qq() is called.
                    dismiss();
                    switch (shareBeanList.get(position).getPlatformId()){
                        //微信
                        case 0:
                            itemClickListener.weixin();
                            break;
                        //朋友圈
                        case 1:
                            itemClickListener.weixin_circle();
                            break;
                        //QQ
                        case 2:
                            itemClickListener.qq();
                            break;
                        //QQ空间
                        case 3:
                            itemClickListener.qzone();
                            break;
                            // Ids outside 0 to 3 only close the dialog.
                            default:
                                break;
                    }
                }
            }
        });

    }

    public NewsDetailMoreDialog isHasReport(boolean b) {
        // The divider line is shown and hidden together with the report row.
        if(b){
            ll_report.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        }else{
            ll_report.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Appends to the field instead of building a new list; it runs once, from the constructor, and
     * a second call would add the four entries again.
     */
    private List<ShareBean> initData() {
        shareBeanList.add(new ShareBean(0,R.drawable.ic_weixin,"微信"));
        shareBeanList.add(new ShareBean(1,R.drawable.ic_pengyouquan,"朋友圈"));
        shareBeanList.add(new ShareBean(2,R.drawable.ic_qq,"QQ"));
        shareBeanList.add(new ShareBean(3,R.drawable.ic_qzone,"QQ空间"));
        return shareBeanList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public  interface OnItemClickListener{
        void weixin();
        void weixin_circle();
        void qq();
        void qzone();
        /**
         * Default no-op, so implementers that don't handle cancel can leave it out.
         */
        default void cancel(){

        }
        void report();
    }
}
