/*
 * When invoked, maps name to one of the fragment's binding views: 0, 1, 5, 6 and 7 give single
 * content views, 2 the outer content layout, and all other values go through getLayout.
 */
package app.welcome.signup

import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment

class AccountSuccessViewGetter(
    val fragment: AccountSuccessFragment,
    val name: Int,
) : () -> Any? {
  /**
   * 3 gives topLayout, 4 middleLayout, and every other value bottomLayout; for example, name 9
   * returns bottomLayout.
   */
  fun getLayout() = when {
    name != 3 -> when {
        4 != name -> fragment.contentBinding.bottomLayout
        else -> fragment.contentBinding.middleLayout
    }
    else -> fragment.contentBinding.topLayout
    }

  override fun invoke(): Any? {
    return when (name) {
      0 -> fragment.contentBinding.iconView
      1 -> fragment.contentBinding.titleView
      2 -> fragment.binding.contentLayout
      3 -> getLayout()
      4 -> getLayout()
      5 -> fragment.contentBinding.subtitleView
      6 -> fragment.contentBinding.primaryButton
      7 -> fragment.contentBinding.secondaryButton
      else -> getLayout()
    }
  }
}
