package views;

/** The list adapter that models (chicken.dandanjia.model.BaseModel) create their items for. */
public class MultiTypeAdapter {
}
