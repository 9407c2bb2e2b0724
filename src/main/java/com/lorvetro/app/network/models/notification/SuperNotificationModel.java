package com.lorvetro.app.network.models.notification;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvetro.app.network.models.parse.GcmPollResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A push as it arrives by any route (poll, push message, MQTT, or a model fetched directly),
 * reduced to its id and its NotificationModel. A push message carries its fields as strings:
 * either the model as JSON under "data", or the model's keys directly, where values that hold
 * JSON objects or arrays are read as such.
 */
public class SuperNotificationModel {

    private final String pushId;
    private final NotificationModel notificationModel;

    public SuperNotificationModel(NotificationModel notificationModel) {
        this.notificationModel = notificationModel;
        this.pushId = notificationModel.getPushId();
    }

    public SuperNotificationModel(GcmPollResponse pollResponse) {
        this.notificationModel = pollResponse.getData();
        this.pushId = notificationModel.getPushId() != null ? notificationModel.getPushId() : pollResponse.getObjectId();
    }

    public SuperNotificationModel(Map<?, ?> message) {
        this(fromMessage(message));
    }

    public SuperNotificationModel(Bundle bundle) {
        this(fromMessage(toMap(bundle)));
    }

    private static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    private static NotificationModel fromMessage(Map<?, ?> message) {
        Object data = message.get("data");
        if (data instanceof String) {
            return new Gson().fromJson((String) data, NotificationModel.class);
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<?, ?> entry : message.entrySet()) {
            if (entry.getValue() != null) {
                json.add(String.valueOf(entry.getKey()), toJson(String.valueOf(entry.getValue())));
            }
        }
        return new Gson().fromJson(json, NotificationModel.class);
    }

    private static JsonElement toJson(String value) {
        String trimmed = value.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                return JsonParser.parseString(trimmed);
            } catch (RuntimeException ignored) {
            }
        }
        return new Gson().toJsonTree(value);
    }

    public String getPushId() {
        return pushId;
    }

    public NotificationModel getNotificationModel() {
        return notificationModel;
    }
}
