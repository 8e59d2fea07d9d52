/*
 * Runnable that cancels the notification posted with id 1 and no tag through the given
 * NotificationManager.
 */
package com.lanbevo.ui;

import android.app.NotificationManager;

public class NotificationCanceler implements Runnable {

    public final NotificationManager notificationManager;

    public NotificationCanceler(MainActivity.WebAppInterface webAppInterface, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public void run() {
        notificationManager.cancel(1);
    }
}
