/*
 * Default model whose createItem yields null; subclasses return a concrete list item.
 */
package chicken.dandanjia.model;

import chicken.dandanjia.item.BaseItem;

import views.MultiTypeAdapter;

public class BaseModel {

    public BaseItem createItem(MultiTypeAdapter adapter) {
        return null;
    }

}
