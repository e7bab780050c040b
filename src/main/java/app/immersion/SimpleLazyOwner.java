package app.immersion;

public interface SimpleLazyOwner {
    /**
     * Do lazyLoad imp
     */
    void onLazyLoad();

    /**
     * onLazyLoad is only dispatched while this returns true.
     */
    boolean isLazyEnabled();
}
