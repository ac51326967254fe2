/*
 * Receives the old and new adapter positions of a dragged item.
 */
package chicken.dandanjia.utils.draghelper;

public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
