/*
 * Coroutine block that fills the settings screen from each UserInfo it receives: the
 * do-not-disturb switch and label, name, avatar, verification badge and the click listeners for
 * two rows. It reads fragment.binding again before each view group and stops with an exception
 * whenever the binding is null. It must therefore run only while the fragment's view exists.
 */
package app.profile.settings;

import java.util.Date;

import H5.j_2;

import app.analytics.MediaUrlBuilder;

import app.ui.binding.ProfileBinding;

import app.ui.profile2.ProfileDetails;

import app.util4.R2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;

import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;

import nz.co.dravonia.app.infrastructure.models.Profession;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import nz.co.dravonia.app.infrastructure.utils.Marker;

import nz.co.dravonia.app.infrastructure.utils.SizeOption;

public final class UserInfoBinder extends ub.i_2 implements Function2 {
    public Object userInfo;
    public final SettingsFragment fragment;

    public UserInfoBinder(SettingsFragment bindToFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = bindToFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // A fresh instance per emitted value keeps each UserInfo separate.
        UserInfoBinder binder = new UserInfoBinder(this.fragment, continuation);
        binder.userInfo = obj;
        return binder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoBinder) g((UserInfo) obj, (sb.e_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        R2_2.n(obj);
        UserInfo userInfo = (UserInfo) this.userInfo;
        SettingsFragment fragment = this.fragment;
        ProfileBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            j_2.x("binding");
            throw null;
        }
        j_2.l(userInfo, "<this>");
        Date dateDoNotDisturbToUtc = userInfo.getDoNotDisturbToUtc();
        // The switch is on only when the end time is strictly after the current UTC date. A null
        // end time, or one equal to now (compareTo returns 0), leaves it off.
        viewBinding.doNotDisturbSwitch.setChecked((dateDoNotDisturbToUtc == null || dateDoNotDisturbToUtc.compareTo(AppUtils.getCurrentUtcDate()) <= 0) ? false : true);
        ProfileBinding viewBinding2 = fragment.binding;
        if (viewBinding2 == null) {
            j_2.x("binding");
            throw null;
        }
        viewBinding2.nameText.setText(PersonNameFormatter.formatName(userInfo, false));
        fragment.showDoNotDisturbUntil(userInfo.getDoNotDisturbToUtc());
        ProfileBinding viewBinding3 = fragment.binding;
        if (viewBinding3 == null) {
            j_2.x("binding");
            throw null;
        }
        // Clearing first drops the previous avatar before the new details are set.
        viewBinding3.avatarView.clear();
        ProfileBinding viewBinding4 = fragment.binding;
        if (viewBinding4 == null) {
            j_2.x("binding");
            throw null;
        }
        String picture = userInfo.getPicture();
        String pictureUrl;
        // With no picture the URL stays null, and imageUrlResolver is needed only when a picture
        // exists. The small image size is requested.
        if (picture != null) {
            Marker imageUrlResolver = fragment.imageUrlResolver;
            if (imageUrlResolver == null) {
                j_2.x("imageUrlResolver");
                throw null;
            }
            // imageUrlResolver is declared as Marker and cast to MediaUrlBuilder, so any other
            // Marker type throws ClassCastException.
            pictureUrl = ((MediaUrlBuilder) imageUrlResolver).resolveMediaUrl(picture, SizeOption.Small);
        } else {
            pictureUrl = null;
        }
        viewBinding4.avatarView.setDetails(new ProfileDetails(pictureUrl, userInfo.getFirstName(), userInfo.getLastName()));
        ProfileBinding viewBinding5 = fragment.binding;
        if (viewBinding5 == null) {
            j_2.x("binding");
            throw null;
        }
        Profession profession = userInfo.getProfession();
        // Badges are checked in order: a verified profession wins, then a verified identity, then
        // a verified active workspace, otherwise not verified. For example, a user with no
        // profession, a verified identity and a verified workspace gets ic_id_verified.
        viewBinding5.verifiedIcon.setImageResource((profession != null ? profession.getVerificationStatus() : null) == VerificationStatus.VERIFIED ? R.drawable.ic_moi_verified : userInfo.getIdentityVerificationStatus() == VerificationStatus.VERIFIED ? R.drawable.ic_id_verified : userInfo.getHasVerifiedActiveWorkspace() ? R.drawable.ic_business_verified : R.drawable.ic_not_verified);
        ProfileBinding viewBinding6 = fragment.binding;
        if (viewBinding6 == null) {
            j_2.x("binding");
            throw null;
        }
        // Both rows use a SettingsClickListener on this fragment and differ only by the integer: 0
        // here and 1 for actionRow.
        viewBinding6.dndRow.setOnClickListener(new SettingsClickListener(fragment, 0));
        ProfileBinding viewBinding7 = fragment.binding;
        if (viewBinding7 == null) {
            j_2.x("binding");
            throw null;
        }
        viewBinding7.actionRow.setOnClickListener(new SettingsClickListener(fragment, 1));
        return Unit.INSTANCE;
    }
}
