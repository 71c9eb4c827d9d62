package cn.zaltevel.core.event

/**
 * Posted when the user's login or profile changed, so that screens reload the user.
 */
class LoginEvent(val isLogin: Boolean)
