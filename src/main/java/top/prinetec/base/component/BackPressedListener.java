package top.prinetec.base.component;

/**
 * 返回键监听器
 */
public interface BackPressedListener {
    /**
     * 返回键的拦截调用
     */
    boolean onBackPressed();
}
