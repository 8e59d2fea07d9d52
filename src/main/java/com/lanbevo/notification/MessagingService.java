/*
 * Thin static wrappers over FirebaseMessaging for topic subscriptions and the push token.
 * fetchToken registers a TokenCallback, built with mode 8 around the caller's callback, on the
 * token task.
 */
package com.lanbevo.notification;

import app.network.TokenCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import common.ResultCallback;

import n4.x_2;

// The push service: channel subscriptions and this install's push token.
public final class MessagingService {

    public static void subscribeToChannel(String channel) {
        FirebaseMessaging.getInstance().subscribeToTopic(channel);
    }

    public static void unsubscribeFromChannel(String channel) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(channel);
    }

    public static void fetchToken(ResultCallback callback) {
        x_2 task = (x_2) FirebaseMessaging.getInstance().getToken();
        task.b.a(new n4.q_2<>(n4.k_2.a, new TokenCallback(callback, 8)));
        task.v();
    }
}
