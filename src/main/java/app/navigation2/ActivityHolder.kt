/*
 * Holds an AppCompatActivity as its only value.
 */
package app.navigation2

import androidx.appcompat.app.AppCompatActivity

class ActivityHolder(val activity: AppCompatActivity)
