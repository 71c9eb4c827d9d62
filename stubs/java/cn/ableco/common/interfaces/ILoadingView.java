package cn.ableco.common.interfaces;

/**
 * Stand-in for the unavailable ableco common library's loading-view contract: a screen that can
 * show and hide a loading indicator while a request runs.
 */
public interface ILoadingView {
    void showLoading();

    void dismissLoading();
}
