package mvp;

/** MVP fragment shown as a tab of the main screen. */
public abstract class FragmentMvpBase4Main<P extends PresenterBase<?>> extends FragmentMvpBase<P> {
}
