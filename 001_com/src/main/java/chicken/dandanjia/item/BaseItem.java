package chicken.dandanjia.item;

/** An entry of a MultiTypeAdapter list: it names the layout it is shown with. */
public abstract class BaseItem {
    public abstract int getLayout();
}
