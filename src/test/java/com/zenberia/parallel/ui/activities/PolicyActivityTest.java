/*
 * Checks PolicyActivity: its WebView loads the LINK extra, the WebChromeClient's progress calls
 * drive the progress bar, and a finished load runs a setStyle script. The exit icon finishes the
 * screen. Progress is reported by calling the client the activity installed directly.
 */
package com.zenberia.parallel.ui.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zenberia.dualaccount.multispace.space.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PolicyActivityTest extends AppCase {

    @Test
    public void loadsTheLinkShowsProgressStylesThePageAndCloses() {
        Intent intent = new Intent(app, PolicyActivity.class).putExtra("LINK", "https://policy.example/privacy");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        WebView webView = policy.findViewById(R.id.wb_policy);
        ProgressBar progressBar = policy.findViewById(R.id.progress_loading);

        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());

        // Below 100 the bar is visible and follows the reported value.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());

        // At 100 the bar hides and a javascript: URL calling setStyle is loaded, which styles the
        // page once it is done.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:setStyle({"));

        policy.findViewById(R.id.img_exit_policy).performClick();
        assertTrue(policy.isFinishing());
    }
}
