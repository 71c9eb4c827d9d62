package cn.zaltevel.core.http

/**
 * A request the server answered with a code other than success; the message is the server's msg.
 */
class HttpErrorException(msg: String) : Exception(msg)
