package app.immersion;

/**
 * @描述：(沉浸式Fragment，包含懒加载的功能)
 */
public interface ImmersionOwner {
    /**
     * 初始化沉浸式，isImmersionEnabled()为true时调用
     */
    void initImmersion();

    /**
     * 在view创建完成后进行调用，可以做一些view操作
     */
    void onCreateLazy();


    /**
     * 对用户第一次可见，可以类比Activity的onCreate
     */
    void onFirstVisible();

    /**
     * 对用户可见并不一定是第一次可见，可以实现获取数据等逻辑，可以类比Activity的onResume
     */
    void onResumeImmersion();

    /**
     * 不可见的时候调用，可以做一些停止动画的逻辑
     */
    void onInvisible();

    /**
     * 是否可以实现沉浸式，当为true的时候才会执行initImmersion方法
     */
    boolean isImmersionEnabled();
}
