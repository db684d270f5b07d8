/*
 * Checks SplashActivity as started from the manifest's launcher intent. With no open ad filled,
 * launch goes straight on to AddAppActivity with request code 274 and the "Splash" caller extra,
 * then finishes 1500 ms later. The start button requests the open ad again and moves on only once
 * the main looper runs. The policy and terms links both open PolicyActivity with the same LINK.
 * Tests first take launch's own AddAppActivity intent off the queue, so later checks see only what
 * a click started.
 */
package com.zenberia.parallel.ui.activities;

import android.content.Intent;

import com.zenberia.dualaccount.multispace.space.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppCase {

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest makes SplashActivity the launcher activity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void assertStartedAddApp(SplashActivity splash) {
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AddAppActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("Splash", next.intent.getStringExtra("ACTIVITY"));
        assertEquals(274, next.requestCode);
    }

    @Test
    public void launchGoesPastTheUnfilledOpenAdToAddAppThenFinishes() {
        SplashActivity splash = launch();

        assertStartedAddApp(splash);
        // Finishing is delayed: still running at 1400 ms, finished by 1500 ms.
        idleFor(1400);
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startButtonRequestsTheOpenAdAgainBeforeGoingOn() {
        SplashActivity splash = launch();
        // Removes the intent that launch itself queued.
        shadowOf(splash).getNextStartedActivityForResult();

        splash.findViewById(R.id.btn_go_main).performClick();
        // The ad answers on the main looper, so nothing has started yet.
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
        idle();
        assertStartedAddApp(splash);
    }

    @Test
    public void policyAndTermsOpenThePolicyPage() {
        SplashActivity splash = launch();
        shadowOf(splash).getNextStartedActivityForResult();

        // Both links must lead to the same page.
        for (int id : new int[]{R.id.tv_policy, R.id.tv_term_of_service}) {
            click(splash.findViewById(id));
            ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
            assertEquals(PolicyActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals("https://policy.example/privacy", next.intent.getStringExtra("LINK"));
        }
    }
}
