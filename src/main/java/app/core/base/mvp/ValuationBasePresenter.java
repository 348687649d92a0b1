package app.core.base.mvp;

/**
 * Base of the presenters: holds the screen (the view) between attachView and detachView.
 */
public class ValuationBasePresenter<V> {

    private V view;

    public ValuationBasePresenter() {
    }

    public ValuationBasePresenter(V view) {
        this.view = view;
    }

    /**
     * The cast is erased, so a view of the wrong type is not caught here but where it is first
     * used as V.
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void detachView() {
        // After this getView returns null, which every presenter callback checks.
        view = null;
    }

    /** The screen, or null once it is detached. */
    public V getView() {
        return view;
    }
}
