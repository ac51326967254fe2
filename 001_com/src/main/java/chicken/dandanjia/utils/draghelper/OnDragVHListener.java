package chicken.dandanjia.utils.draghelper;

/**
 * ViewHolder需要实现的接口
 *
 */

public interface OnDragVHListener {
    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * 拖动结束的时候回调
     */
    void onItemFinish();

}
