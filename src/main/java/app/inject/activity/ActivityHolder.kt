package app.inject.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 親Activityを保持する依存性注入用のProxy
 */
class ActivityHolder(
	val activity: AppCompatActivity
)
