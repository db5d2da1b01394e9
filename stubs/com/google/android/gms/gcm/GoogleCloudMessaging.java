/*
 * Stand-in for the push service's client: the push service can't be had here. register makes a
 * registration id locally; getMessageType reads the type of a delivered message from the intent.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private GoogleCloudMessaging() {
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /** A new registration id for this app; the sender ids name who may send it messages. */
    public String register(String... senderIds) throws IOException {
        return "local-" + UUID.randomUUID();
    }

    /** The message_type extra of a delivered message; a plain message carries none. */
    public String getMessageType(Intent intent) {
        String sType = intent.getStringExtra("message_type");
        return sType == null ? MESSAGE_TYPE_MESSAGE : sType;
    }
}
