package app.login;

import auth.AuthEvent;
import app.dialog.BottomSheetItem;

import android.content.Context;

/**
 * View contract driven by PinLoginPresenter; the login actions call hideLoading, setRefreshing,
 * showError, showErrorRes and showContent on it.
 */
public interface PaymentView {
    void clearSelection();

    void dismissDialog();

    Context getContext();

    void hideKeyboard();

    void hideLoading();

    void navigateBack();

    void setRefreshing(boolean refreshing);

    void showContent();

    void showEmptyState();

    void showError();

    /**
     * Takes a resource id, unlike showMessage, which takes text.
     */
    void showErrorRes(int messageRes);

    void showHint(String hint);

    void showLoading();

    void showMessage(String message);

    void showMessageRes(int messageRes);

    void showPaymentMethod(AuthEvent authEvent);

    void showPresenter(PinLoginPresenter pinLoginPresenter);

    void showSubtitle(String subtitle);

    void showSuccess();

    void showTags(BottomSheetItem[] bottomSheetItems);

    void showTitle(String title);
}
