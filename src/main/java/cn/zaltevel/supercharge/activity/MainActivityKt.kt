package cn.zaltevel.supercharge.activity

const val INSTALL_PERMISSION_CODE = 914
