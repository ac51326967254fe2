// Stand-in for the GeTui push SDK pass-through message.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {
    private final byte[] payload;
    private final String taskId, messageId, clientId, pkgName;

    public GTTransmitMessage(byte[] payload, String taskId, String messageId, String clientId, String pkgName) {
        this.payload = payload;
        this.taskId = taskId;
        this.messageId = messageId;
        this.clientId = clientId;
        this.pkgName = pkgName;
    }

    public byte[] getPayload() { return payload; }

    public String getTaskId() { return taskId; }

    public String getMessageId() { return messageId; }

    public String getClientId() { return clientId; }

    public String getPkgName() { return pkgName; }
}
