// Stand-in for the push service's client: this install's token and its topic subscriptions.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    // The topics this install is subscribed to.
    public final Set<String> topics = new HashSet<>();
    private n4.i_2<String> token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    // For tests: the next getInstance() is a new install, with a new token and no topics.
    public static synchronized void reset() {
        instance = null;
    }

    // A finished task with this install's token, made once and kept.
    public synchronized n4.i_2<String> getToken() {
        if (token == null) {
            // This is a random UUID made locally; FirebaseMessaging gets its token from the
            // Firebase servers.
            token = n4.l_2.e(UUID.randomUUID().toString());
        }
        return token;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }
}
