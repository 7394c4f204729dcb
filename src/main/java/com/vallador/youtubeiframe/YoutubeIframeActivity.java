/*
 * Loads YouTube's embed page for the intent's "youtube_id" in a full-screen WebView; autoplay=1
 * asks the player to start at once.
 */
package com.vallador.youtubeiframe;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video "youtube_id" in YouTube's embedded player.
 */
public class YoutubeIframeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The embedded player runs in JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("youtube_id") + "?autoplay=1");
    }
}
