package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands for Google Play services' open-source licences screen
 * (com.google.android.gms:play-services-oss-licenses is not served): the called members. The
 * licence texts come from resources that a Gradle plugin generates, which this build has none of,
 * so the screen shows an empty list under the title it was given.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        setContentView(new ListView(this));
    }
}
