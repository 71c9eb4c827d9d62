package cn.zaltevel.core.event

/**
 * Asks the main screen to show the class page of the Find tab.
 */
class GoClassEvent
