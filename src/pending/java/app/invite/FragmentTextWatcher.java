/*
 * One TextWatcher class shared by several screens, choosing its behaviour by the kind code given
 * at construction: 0 invite colleagues, 1 country search, 2 profession search, 3 account email, 4
 * email confirmation code, and any other value password creation. Only afterTextChanged does work.
 * Each branch casts the stored fragment to its screen type and reads that screen's input. It then
 * updates views or pushes an event or a filtered list into the screen's view model. A kind paired
 * with the wrong fragment fails with ClassCastException.
 */
package app.invite;

import videocall.BaseFragment;

import app.ui.scroll.FetchInvitationCoroutine;

import app.ui.binding.MainActivityBinding;

import app.ui.conversation.ConversationScreensKt;

import app.ui2.ListKFilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.text.StringUtils;

import app.either.FilteredItems;

import app.country.CountriesSuccess;
import app.country.CountrySelectViewModel;

import nz.co.dravonia.app.infrastructure.models.Country;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategoryKt;
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder;
import nz.co.dravonia.app.ui.selectcountry.SearchCountryFragment;
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment;
import nz.co.dravonia.app.ui.welcome.signup.acountcreate.AccountCreateFragment;
import nz.co.dravonia.app.ui.welcome.signup.emailconfirm.EmailConfirmFragment;
import nz.co.dravonia.app.ui.welcome.signup.passwordcreate.PasswordCreateFragment;

import profession.ProfessionListSuccess;
import profession.ProfessionListViewModel;

import app.warning.AppVersionWarningBinding;

import accountcreate.EmailInputViewModel;
import accountcreate.EmailChangedEvent;

import signup.verification.EmailVerificationViewModel;
import signup.verification.CodeTextChanged;

import registration.RegisterUserViewModel;
import registration.PasswordTextChangedEvent;

public final class FragmentTextWatcher implements TextWatcher {
	public final BaseFragment fragment;
	/**
	 * Selects the switch branch in afterTextChanged and must match the fragment's concrete type.
	 */
	public final int kind;

	public FragmentTextWatcher(BaseFragment baseFragment, int i) {
		this.kind = i;
		this.fragment = baseFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		int i = this.kind;
		// Several branches reuse z and z2 as flags, with z2 starting as true.
		boolean z = false;
		boolean z2 = true;
		BaseFragment baseFragment = this.fragment;
		switch (i) {
			case 0:
				InviteColleaguesFragment inviteColleaguesFragment = (InviteColleaguesFragment) baseFragment;
				MainActivityBinding mainActivityBinding = inviteColleaguesFragment.binding;
				if (mainActivityBinding == null) {
					ConversationScreensKt.throwUninitialized("binding");
					throw null;
				}
				((Button) mainActivityBinding.inviteButton).setEnabled(EmailPatternHolder.pattern.matcher(String.valueOf(editable)).matches());
				if (EmailPatternHolder.pattern.matcher(String.valueOf(editable)).matches()) {
					if ((mainActivityBinding = inviteColleaguesFragment.binding) == null) {
						ConversationScreensKt.throwUninitialized("binding");
						throw null;
					}
					((Button) mainActivityBinding.inviteButton).setEnabled(true);
					// Counts the pending address as one more contact, and the count text is
					// updated only up to 20. With 19 chips and a valid address the text shows 20.
					// With 20 chips it is left unchanged.
					if (inviteColleaguesFragment.getContacts().size() + 1 <= 20) {
						if ((mainActivityBinding = inviteColleaguesFragment.binding) == null) {
							ConversationScreensKt.throwUninitialized("binding");
							throw null;
						}
						mainActivityBinding.countText.setText(inviteColleaguesFragment.buildLimitMessage(inviteColleaguesFragment.getContacts().size() + 1));
					}
				} else {
					if ((mainActivityBinding = inviteColleaguesFragment.binding) == null) {
						ConversationScreensKt.throwUninitialized("binding");
						throw null;
					}
					// For invalid text, invite stays enabled only if chips exist, so zero chips
					// disables it, and the count shows the chips alone.
					Collection collection = (Collection) inviteColleaguesFragment.getContacts();
					if (collection.isEmpty()) {
						z2 = false;
					}
					((Button) mainActivityBinding.inviteButton).setEnabled(z2);
					if ((mainActivityBinding = inviteColleaguesFragment.binding) == null) {
						ConversationScreensKt.throwUninitialized("binding");
						throw null;
					}
					mainActivityBinding.countText.setText(inviteColleaguesFragment.buildLimitMessage(inviteColleaguesFragment.getContacts().size()));
				}
				return;
			case 1:
				SearchCountryFragment searchCountryFragment = (SearchCountryFragment) baseFragment;
				CountrySelectViewModel countrySelectViewModel = (CountrySelectViewModel) searchCountryFragment.viewModel.getValue();
				String obj = String.valueOf(((TextInputEditText) searchCountryFragment.getBinding().searchInput).getText());
				MutableLiveData mutableLiveData = countrySelectViewModel.countries;
				List countries2;
				// A blank query restores the full list. Otherwise the filtered items are
				// deduplicated by country code, keeping the first occurrence in order.
				if (StringUtils.isBlank(obj)) {
					countries2 = countrySelectViewModel.allCountries;
				} else {
					FilteredItems filteredCountries = ListKFilter.filterFlatMap(countrySelectViewModel.allCountries, new FetchInvitationCoroutine(obj, 12));
					// HashSet.add returns false for a code already seen, so a later country with
					// the same code is skipped.
					HashSet hashSet = new HashSet();
					ArrayList arrayList = new ArrayList();
					for (Object next : filteredCountries.items) {
						if (hashSet.add(((Country) next).getCode())) {
							arrayList.add(next);
						}
					}
					countries2 = arrayList;
				}
				// The resulting list, wrapped in CountriesSuccess, is handed to the countries live
				// data.
				mutableLiveData.i(new CountriesSuccess(countries2));
				return;
			case 2:
				ProfessionListFragment professionListFragment = (ProfessionListFragment) baseFragment;
				ProfessionListViewModel professionListViewModel = (ProfessionListViewModel) professionListFragment.viewModel.getValue();
				AppVersionWarningBinding appVersionWarningBinding = professionListFragment.binding;
				if (appVersionWarningBinding != null) {
					String obj2 = String.valueOf(((TextInputEditText) appVersionWarningBinding.searchInput).getText());
					MutableLiveData mutableLiveData2 = professionListViewModel.state;
					List sorted;
					// A blank query shows all professions sorted. Otherwise it keeps names
					// matching the query through containsText, called with z2 as true. Any
					// category that allows a freeform profession is kept regardless of the query.
					if (StringUtils.isBlank(obj2)) {
						sorted = ProfessionCategoryKt.sorted(professionListViewModel.professions);
					} else {
						ArrayList arrayList2 = new ArrayList();
						for (Object next2 : (Iterable) professionListViewModel.professions) {
							ProfessionCategory professionCategory = (ProfessionCategory) next2;
							if (StringUtils.containsText(professionCategory.getName(), obj2, z2) || professionCategory.getAllowFreeformProfession()) {
								arrayList2.add(next2);
							}
						}
						sorted = ProfessionCategoryKt.sorted(arrayList2);
					}
					mutableLiveData2.i(new ProfessionListSuccess(sorted));
					return;
				} else {
					ConversationScreensKt.throwUninitialized("binding");
					throw null;
				}
			case 3:
				AccountCreateFragment accountCreateFragment = (AccountCreateFragment) baseFragment;
				EmailInputViewModel emailInputViewModel = (EmailInputViewModel) accountCreateFragment.accountViewModel.getValue();
				// The flag sent is true only when the email field is empty; any text sets it
				// false, so "a" gives EmailChangedEvent(false).
				if (String.valueOf(((TextInputEditText) accountCreateFragment.getBinding().emailInput).getText()).length() != 0) {
					z2 = false;
				}
				emailInputViewModel.handleEvent(new EmailChangedEvent(z2));
				return;
			case 4:
				EmailConfirmFragment emailConfirmFragment = (EmailConfirmFragment) baseFragment;
				EmailVerificationViewModel viewModel = emailConfirmFragment.getViewModel();
				// Same emptiness flag as above, but built from z, which starts false and becomes
				// true only for an empty code.
				if (String.valueOf(((TextInputEditText) emailConfirmFragment.getBinding().codeInput).getText()).length() == 0) {
					z = true;
				}
				viewModel.onEvent(new CodeTextChanged(z));
				return;
			default:
				PasswordCreateFragment passwordCreateFragment = (PasswordCreateFragment) baseFragment;
				RegisterUserViewModel viewModel2 = passwordCreateFragment.getViewModel();
				String obj3 = String.valueOf(((TextInputEditText) passwordCreateFragment.getBinding().passwordInput).getText());
				// Uses isBlank instead of a length test; the flag sent is true exactly when
				// isBlank reports the password text blank.
				if (!StringUtils.isBlank(obj3)) {
					z2 = false;
				}
				viewModel2.handleEvent(new PasswordTextChangedEvent(z2));
				return;
		}
	}

	/**
	 * Left empty because only the final text matters, which afterTextChanged handles.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
