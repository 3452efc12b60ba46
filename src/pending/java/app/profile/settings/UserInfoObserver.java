/*
 * Coroutine block that logs each received UserInfo and writes it into the view model's
 * userInfoFlow, replacing whatever value the flow held.
 */
package app.profile.settings;

import Pb.K0_2;

import app.util4.R2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class UserInfoObserver extends ub.i_2 implements Function2 {
    public Object userInfo;
    public final SettingsViewModel viewModel;

    public UserInfoObserver(SettingsViewModel viewModel, sb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        UserInfoObserver observer = new UserInfoObserver(this.viewModel, continuation);
        observer.userInfo = obj;
        return observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoObserver) g((UserInfo) obj, (sb.e_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        R2_2.n(obj);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // The whole UserInfo is logged through its string form.
        cg.c_2.a.a("observeLocalUserInfo " + userInfo);
        SettingsViewModel viewModel = this.viewModel;
        K0_2 mutableStateFlow = viewModel.userInfoFlow;
        Object value;
        // retry until the new user info replaces the current value atomically
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.k(value, userInfo));
        return Unit.INSTANCE;
    }
}
