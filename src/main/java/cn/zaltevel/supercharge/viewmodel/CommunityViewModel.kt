/*
 * Screen view model with no members of its own, inheriting only BaseViewModel.
 */
package cn.zaltevel.supercharge.viewmodel

import cn.zaltevel.core.base.BaseViewModel

class CommunityViewModel : BaseViewModel() {

}
