// Stand-in for the Facebook SDK: what the request dialog sends, and to whom.
package com.facebook.share.model;

import java.util.List;

public final class GameRequestContent {
    private final List<String> recipients;

    private GameRequestContent(Builder builder) {
        this.recipients = builder.recipients;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    /**
     * Only recipients can be set here; the SDK's builder also takes a message, a title and data.
     */
    public static class Builder {
        private List<String> recipients;

        public Builder setRecipients(List<String> recipients) {
            this.recipients = recipients;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
