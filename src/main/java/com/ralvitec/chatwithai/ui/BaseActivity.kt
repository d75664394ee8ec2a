package com.ralvitec.chatwithai.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens; the Hilt activity bases extend it.
 */
abstract class BaseActivity : AppCompatActivity()
