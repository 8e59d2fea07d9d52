package com.lanbevo.notification;

import app.network.TokenCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import common.ResultCallback;

// The push service: channel subscriptions and this install's push token.
public final class MessagingService {

    public static void subscribeToChannel(String channel) {
        FirebaseMessaging.getInstance().subscribeToTopic(channel);
    }

    public static void unsubscribeFromChannel(String channel) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(channel);
    }

    // The token task comes back finished, so its token is handed to the callback at once.
    public static void fetchToken(ResultCallback callback) {
        new TokenCallback(callback, 8).f(FirebaseMessaging.getInstance().getToken());
    }
}
