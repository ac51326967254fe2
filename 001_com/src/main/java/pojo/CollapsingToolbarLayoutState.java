package pojo;

public enum CollapsingToolbarLayoutState {
    EXPANDED, COLLAPSED, INTERNEDIATE
}
