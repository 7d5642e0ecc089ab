// Stand-in for the VPN SDK's notification settings (NotificationConfig and its builder).
package com.anchorfree.sdk;

public class NotificationConfig {
    private final String title;
    private final String channelId;
    private final boolean disabled;

    NotificationConfig(Builder builder) {
        this.title = builder.title;
        this.channelId = builder.channelId;
        this.disabled = builder.disabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String title() {
        return title;
    }

    public String getChannelID() {
        return channelId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * This builder sets only the title and the channel, so here the state configs are always null,
     * smallIconId 0, clickAction and icon null and isDisabled false, unlike the SDK, whose
     * notification settings let these be set.
     */
    public static class Builder {
        private String title;
        private String channelId;
        private boolean disabled;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }

    /** Per-state texts, icons and tap action of the notification (FetchTask kind 2); none set means the defaults. */
    private final java.util.Map<String, StateNotification> stateConfigs = new java.util.HashMap<>();
    private int smallIconId;
    private String clickAction;
    private android.graphics.Bitmap icon;

    public int smallIconId() {
        return smallIconId;
    }

    public String getClickAction() {
        return clickAction;
    }

    public android.graphics.Bitmap icon() {
        return icon;
    }

    public StateNotification getConnectedConfig() {
        return stateConfigs.get("connected");
    }

    public StateNotification getPausedConfig() {
        return stateConfigs.get("paused");
    }

    public StateNotification getConnectingConfig() {
        return stateConfigs.get("connecting");
    }

    public StateNotification getIdleConfig() {
        return stateConfigs.get("idle");
    }

    public StateNotification getCnlConfig() {
        return stateConfigs.get("cnl");
    }

    public static class StateNotification {
        private final String title, message;

        public StateNotification(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
